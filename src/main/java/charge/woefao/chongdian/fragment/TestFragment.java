/*
 * Demo screen with four buttons that open a media picker for one picture, or for up to nine
 * pictures, videos or audio files, and then show a short summary of the pick. onAttach registers
 * pickLauncher with a callback that switches on the request code set by each button. The callback
 * builds the text, which is the file path for a single picture and a count otherwise, and hands it
 * with the top bar to showTipDialog through deliverResult. Views are looked up lazily through
 * getCachedView, whose map is emptied in onDestroyView so that a recreated view hierarchy is not
 * served old views.
 */
package charge.woefao.chongdian.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.ViewIds;
import charge.woefao.chongdian.base.BaseFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {
   /**
    * Maps a view id to the View found under getView(). The map is created on the first lookup and
    * emptied when the view is destroyed.
    */
   private HashMap viewCache;
   private ActivityResultLauncher<PickerMediaParameter> pickLauncher;


   public static final void deliverResult(TestFragment fragment, View showView, String result) {
      fragment.showTipDialog(showView, result);
   }

   /**
    * Returns null until onAttach has registered the launcher, which every click handler checks
    * before launching.
    */
   public static final ActivityResultLauncher<PickerMediaParameter> getLauncher(TestFragment fragment) {
      return fragment.pickLauncher;
   }

   @Override
   protected void initData() {
      ((QMUITopBarLayout)this.getCachedView(ViewIds.topBar)).setTitle(R.string.app_name);
      // Request code 1 marks a single-picture pick, and the callback in onAttach shows the path of
      // its first result.
      this.getCachedView(ViewIds.pickImage).setOnClickListener((new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ActivityResultLauncher launcher = getLauncher(TestFragment.this);
            if (launcher != null) {
               PickerMediaParameter parameter = new PickerMediaParameter();
               parameter.picture();
               parameter.requestCode(1);
               launcher.launch(parameter);
            }

         }
      }));
      this.getCachedView(ViewIds.pickImages).setOnClickListener((new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ActivityResultLauncher launcher = getLauncher(TestFragment.this);
            if (launcher != null) {
               PickerMediaParameter parameter = new PickerMediaParameter();
               parameter.picture();
               // max(9) allows up to nine items. Request code 2 makes the callback report a count
               // of pictures.
               parameter.max(9);
               parameter.requestCode(2);
               launcher.launch(parameter);
            }

         }
      }));
      this.getCachedView(ViewIds.pickVideos).setOnClickListener((new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ActivityResultLauncher launcher = getLauncher(TestFragment.this);
            if (launcher != null) {
               PickerMediaParameter parameter = new PickerMediaParameter();
               parameter.video();
               parameter.max(9);
               parameter.requestCode(3);
               launcher.launch(parameter);
            }

         }
      }));
      this.getCachedView(ViewIds.pickAudios).setOnClickListener((new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ActivityResultLauncher launcher = getLauncher(TestFragment.this);
            if (launcher != null) {
               PickerMediaParameter parameter = new PickerMediaParameter();
               parameter.audio();
               parameter.max(9);
               parameter.requestCode(4);
               launcher.launch(parameter);
            }

         }
      }));
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   public View getCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A missing entry triggers a fresh findViewById on the current root. If the fragment has no
      // view yet, null is returned and nothing is cached.
      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_test;
   }

   @Override
   protected void initViews() {
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Registered in onAttach, before the fragment is started, as registerForActivityResult
      // requires. The callback is delivered after the picker returns.
      this.pickLauncher = this.registerForActivityResult((new PickerMediaContract()), (new ActivityResultCallback<PickerMediaResult>() {
         @Override
         public final void onActivityResult(PickerMediaResult it) {
            // Nothing happens when the user backs out of the picker.
            if (it.isPicked()) {
               String showText;
               QMUITopBarLayout topBar;
               switch(it.getRequestCode()) {
               case 1:
                  topBar = (QMUITopBarLayout)TestFragment.this.getCachedView(ViewIds.topBar);
                  // Only the first item of the result is used for a single-picture pick.
                  showText = it.getResultData().get(0).getPath();
                  break;
               case 2:
                  topBar = (QMUITopBarLayout)TestFragment.this.getCachedView(ViewIds.topBar);
                  // For example, picking four pictures shows a message saying that 4 pictures were
                  // selected.
                  showText = "选择了" + it.getResultData().size() + "张图片";
                  break;
               case 3:
                  topBar = (QMUITopBarLayout)TestFragment.this.getCachedView(ViewIds.topBar);
                  showText = "选择了" + it.getResultData().size() + "个视频";
                  break;
               case 4:
                  topBar = (QMUITopBarLayout)TestFragment.this.getCachedView(ViewIds.topBar);
                  showText = "选择了" + it.getResultData().size() + "个音频";
                  break;
               // Unknown request codes return without showing anything.
               default:
                  return;
               }

               TestFragment.deliverResult(TestFragment.this, topBar, showText);
            }

         }
      }));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cleared after the view is destroyed, so that a later getCachedView call looks views up in
      // the new hierarchy instead of returning ones from the old layout.
      this.clearViewCache();
   }
}
