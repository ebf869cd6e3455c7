package charge.woefao.chongdian.ad;

/**
 * Event for ad dialog close
 */
public class AdDialogCloseEvent {
}
