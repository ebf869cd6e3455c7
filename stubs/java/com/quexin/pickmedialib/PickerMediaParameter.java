// Stand-in for the media picker library's PickerMediaParameter (com.quexin.pickmedialib), not the real library.
package com.quexin.pickmedialib;

/**
 * What PickerMediaContract asks the system picker for: the kind of media, how many and the
 * request code reported back with the result.
 */
public class PickerMediaParameter {

    private String type = "image/*";
    private int max = 1;
    private int requestCode;

    public PickerMediaParameter picture() {
        type = "image/*";
        return this;
    }

    public PickerMediaParameter video() {
        type = "video/*";
        return this;
    }

    public PickerMediaParameter audio() {
        type = "audio/*";
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public String getType() {
        return type;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
