// Stand-in for the image preview library's ImagePreviewer (gallery.image.preview), not the real library.
package gallery.image.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a preview and opens ImagePreviewActivity with them.
 */
public class ImagePreviewer {

    static final String EXTRA_IMAGES = "images";
    static final String EXTRA_INDEX = "index";
    static final String EXTRA_SHOW_INDICATOR = "showIndicator";
    static final String EXTRA_SHOW_DOWNLOAD = "showDownload";

    private Context context;
    private int index;
    private List<String> imageList;
    private boolean showIndicator;
    private boolean showDownloadButton;

    /**
     * Each call returns a fresh previewer, so settings never leak between previews.
     */
    public static ImagePreviewer getInstance() {
        return new ImagePreviewer();
    }

    public ImagePreviewer setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreviewer setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreviewer setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreviewer setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreviewer setShowDownloadButton(boolean showDownloadButton) {
        this.showDownloadButton = showDownloadButton;
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(imageList));
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_SHOW_INDICATOR, showIndicator);
        intent.putExtra(EXTRA_SHOW_DOWNLOAD, showDownloadButton);
        // Starting from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
