// Stand-in for the media picker library's PickerMediaResult (com.quexin.pickmedialib), not the real library.
package com.quexin.pickmedialib;

import java.util.List;

/**
 * The picked media of one launch, with that launch's request code.
 */
public class PickerMediaResult {

    private final int requestCode;
    private final List<MediaModel> resultData;

    PickerMediaResult(int requestCode, List<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    /**
     * True when the picker returned at least one item.
     */
    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
