// Stand-in for the image preview library's full-screen screen (gallery.image.preview.ImagePreviewActivity),
// not the real library. Declared in src/main/AndroidManifest.xml; its views are built in code.
package gallery.image.preview;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import charge.woefao.chongdian.App;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * Swipes through the images with Glide, opening at the given index. It optionally shows an "i/n"
 * indicator and a button that saves the shown image into the app's download folder.
 */
public class ImagePreviewActivity extends Activity {

    private List<String> images;
    private ViewPager pager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(ImagePreviewer.EXTRA_IMAGES);
        int index = getIntent().getIntExtra(ImagePreviewer.EXTRA_INDEX, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        pager = new ViewPager(this);
        pager.setAdapter(new ImagePagerAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (getIntent().getBooleanExtra(ImagePreviewer.EXTRA_SHOW_INDICATOR, false)) {
            indicator = new TextView(this);
            indicator.setTextColor(Color.WHITE);
            indicator.setPadding(0, 48, 0, 0);
            root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showIndicator(position);
                }
            });
            showIndicator(index);
        }

        if (getIntent().getBooleanExtra(ImagePreviewer.EXTRA_SHOW_DOWNLOAD, false)) {
            Button download = new Button(this);
            download.setText("下载");
            download.setOnClickListener(v -> download());
            root.addView(download, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }

        pager.setCurrentItem(index, false);
        setContentView(root);
    }

    private void showIndicator(int position) {
        indicator.setText((position + 1) + "/" + images.size());
    }

    /**
     * Glide fetches the shown image off the main thread; the file is copied into the download
     * folder under the url's last path segment, and the saved path is shown in a toast.
     */
    private void download() {
        String url = images.get(pager.getCurrentItem());
        File target = new File(((App) getApplication()).getDownloadPath(), Uri.parse(url).getLastPathSegment());
        new Thread(() -> {
            String message;
            try {
                File source = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                message = "已保存到" + target.getPath();
            } catch (Exception e) {
                message = "保存失败";
            }
            String shown = message;
            runOnUiThread(() -> Toast.makeText(this, shown, Toast.LENGTH_SHORT).show());
        }).start();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            Glide.with(imageView).load(images.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
