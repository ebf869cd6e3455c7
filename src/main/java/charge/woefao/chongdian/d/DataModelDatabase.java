/*
 * Reads rows from a SQLite database copied out of the app assets. On first use, openDatabase
 * copies the assets data.db into the app's databases folder and opens that copy. queryDataModels
 * opens it for each query, maps the matching rows to DataModel objects and closes it again.
 */
package charge.woefao.chongdian.d;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import charge.woefao.chongdian.App;
import charge.woefao.chongdian.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DataModelDatabase {


    public static List<DataModel> queryDataModels(String title) {
        DataModelDatabase dataModelDatabase = new DataModelDatabase();
        SQLiteDatabase database = dataModelDatabase.openDatabase(App.getContext());
        // The title is bound as a query argument instead of being joined into the SQL text.
        Cursor cursor = database.rawQuery("select * from datamodel where title=?", new String[]{title});
        List<DataModel> dataModels = new ArrayList<>();
        // An empty result skips the loop and returns an empty list. Only title and img are copied
        // into each DataModel, although select * fetches every column.
        if (cursor.moveToFirst()) {
            do {

                DataModel dataModel = new DataModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("img")));
                dataModels.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return dataModels;
    }

    public SQLiteDatabase openDatabase(Context context) {
        // A fixed location under /data/data for this package; data.db inside it is the working
        // copy.
        String pathStr = "/data/data/" + context.getPackageName() + "/databases";
        String filePath = pathStr + "/data.db";//获取databases的目录的db文件路径
        File databaseFile = new File(filePath);
        if (databaseFile.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(databaseFile, null);//存在则打开
        } else {
            //这则提取assets文件夹下的数据库资产文件
            File pathFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathFile);
            // The result of mkdir is only logged, and the copy below is tried either way; mkdir
            // also returns false when the folder already exists.
            boolean isCreateFileSucess = pathFile.mkdir();
            if (isCreateFileSucess) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
            try {
                InputStream inputStream = context.getAssets().open("data.db");
                Log.i("test", "" + inputStream);
                FileOutputStream fileOutputStream = new FileOutputStream(databaseFile);
                int i = -1;
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((i = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, i);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Any read or write error gives null instead of a database.
                return null;
            }
            // The second call finds the copied file and takes the open branch.
            return openDatabase(context);
        }
    }
}
