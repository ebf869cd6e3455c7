/*
 * Dislike dialog handed to the banner ad so the user can pick a reason for hiding it. The
 * constructor flattens the ad's nested reasons into one list, and a FilterWordAdapter shows them
 * as plain text rows in the dialog's list view. A tap dismisses the dialog and passes the chosen
 * word to the FilterWordListener that AdManager sets.
 */
package charge.woefao.chongdian.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import charge.woefao.chongdian.R;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom dislike dialog for ad feedback
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    private FilterWordListener listener;
    final List<FilterWord> filterWords;
    final DislikeInfo dislikeInfo;
    final PersonalizationPrompt personalizationPrompt;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // dislikeInfo must be non-null. AdManager creates this dialog only after checking that.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Replaces each word that has second-level options with those options, recursively, keeping
     * their order. For example, [A, B with options B1 and B2] becomes [A, B1, B2]. A null list
     * yields an empty one, so filterWords is never null.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> words) {
        List<FilterWord> result = new ArrayList<>();
        if (words == null) {
            return result;
        }
        for (FilterWord word : words) {
            if (word.hasSecondOptions()) {
                List<FilterWord> flattened = flattenFilterWords(word.getOptions());
                result.addAll(flattened);
            } else {
                result.add(word);
            }
        }
        return result;
    }

    public void setListener(FilterWordListener listener) {
        this.listener = listener;
    }

    /**
     * The given listener is not stored.
     */
    public void setDismissListener(DislikeDismissListener listener) {
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Tells the SDK which view in the layout is its dislike list.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing.
                dismiss();
                if (listener != null) {
                    FilterWord item = null;
                    // Any failure while reading or casting the row is swallowed, and the listener
                    // then receives null.
                    try {
                        item = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {
                    }
                    listener.onWordSelected(item);
                }
            }
        });
    }

    public interface DislikeDismissListener {
    }

    public interface FilterWordListener {
        void onWordSelected(FilterWord word);
    }

    /**
     * Reads the dialog's filterWords directly, so its rows follow the flattened list.
     */
    class FilterWordAdapter extends BaseAdapter {
        FilterWordAdapter() {
        }

        @Override
        public int getCount() {
            if (filterWords == null) {
                return 0;
            }
            return filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            if (filterWords == null) {
                return null;
            }
            return filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord item = (FilterWord) getItem(position);
            // Builds a new centred black TextView with 40-pixel padding for every row and does not
            // reuse convertView.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(item.getName());
            return textView;
        }
    }
}
