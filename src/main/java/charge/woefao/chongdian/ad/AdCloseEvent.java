package charge.woefao.chongdian.ad;

/**
 * Event for ad close
 */
public class AdCloseEvent {
}
