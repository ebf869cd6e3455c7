package charge.woefao.chongdian.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.entity.DataModel;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowCloseGuard;

public class DataModelDatabaseTest extends AppTest {
  @Test
  public void copiesAssetOnFirstUseAndQueriesByTitle() {
    File db = new File("/data/data/charge.woefao.chongdian/databases/data.db");
    db.delete();
    ShadowCloseGuard.reset();
    // A new empty file would have no datamodel table: rows prove the asset was copied.
    List<DataModel> rows = DataModelDatabase.queryDataModels("军事");
    assertTrue(db.exists());
    assertEquals(3, rows.size());
    assertEquals("军事", rows.get(0).title);
    assertEquals(server.url("/m/content/img/7.png").toString(), rows.get(0).getImg());
    assertEquals(server.url("/m/content/img/1.png").toString(), rows.get(2).getImg());

    assertTrue(DataModelDatabase.queryDataModels("无此分类").isEmpty());
    // Each lookup closes its cursor and database.
    assertEquals("[]", ShadowCloseGuard.getErrors().toString());
  }
}
