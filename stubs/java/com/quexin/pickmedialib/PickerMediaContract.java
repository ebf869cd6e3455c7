// Stand-in for the media picker library's PickerMediaContract (com.quexin.pickmedialib), not the real library.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system picker for images, videos or audio, several when max is above 1. The request
 * code and max of the last launch apply to its result.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    private int requestCode;
    private int max = 1;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        requestCode = input.getRequestCode();
        max = input.getMax();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(input.getType());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    /**
     * A multiple pick arrives as clip data, a single one as the data uri. At most max items are
     * kept.
     */
    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> list = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && list.size() < max; i++) {
                    list.add(new MediaModel(clipData.getItemAt(i).getUri()));
                }
            } else if (intent.getData() != null) {
                list.add(new MediaModel(intent.getData()));
            }
        }
        return new PickerMediaResult(requestCode, list);
    }
}
