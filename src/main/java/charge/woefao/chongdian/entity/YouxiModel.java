/*
 * LitePal-persisted record whose public string fields map to table columns; score and renqi are
 * also kept as text rather than numbers.
 */
package charge.woefao.chongdian.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String title;
    public String biaoqian;
    public String score;
    public String image;
    public String renqi;
    public String type;
    public String yunyingshang;
    public String huamian;
}
