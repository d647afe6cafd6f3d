/*
 * Shows the picture named by the "path" intent extra in a full-screen crop layout and wires its
 * three buttons. Confirm saves the crop and returns its path; cancel, close and the back key
 * finish without a result.
 */
package cn.velmeno.partner.ui.clip;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.io.File;

import cn.velmeno.partner.R;
import cn.velmeno.partner.ui.ToastUtil;

/**
 * 
 * 裁剪图片
 */
public class ClipHeadPortraitActivity extends Activity {

	private Button cancelButton;
	private String path;
	/**
	 * Package-private so that SaveImageTask can take the clipped bitmap from it.
	 */
	ClipImageLayout clipImageLayout;
	AlertDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 // Window features must be requested before setContentView, which Android enforces.
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clip_head_portrait);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// A null, empty or nonexistent path ends the screen before any view is looked up.
		path = getIntent().getStringExtra("path");
		//当路径path为空时关闭此页面
		if(TextUtils.isEmpty(path) || !new File(path).exists()) {
			this.finish();
			ToastUtil.show(getApplicationContext(), "图片加载失败或未选择任何图片");
			return;
		}
		Bitmap bitmap = BitmapUtils.decodeBitmap(path, 600, 600);
		// Decoding can still fail for a file that exists, so null is checked separately.
		if(bitmap == null) {
			ToastUtil.show(getApplicationContext(), "图片加载失败或未选择任何图片");
			this.finish();
			return;
		}
		clipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
		clipImageLayout.setBitmap(bitmap);
		
		
		Button confirmButton = (Button) findViewById(R.id.id_action_ok);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		
		cancelButton = (Button) findViewById(R.id.id_action_cancel);
		cancelButton.setOnClickListener(new CancelClickListener(this));

		Button closeButton = (Button) findViewById(R.id.id_action_close);
		closeButton.setOnClickListener(new CloseClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back finishes with a toast and returns false, so the key is not reported as consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			result = false;
			ToastUtil.show(getApplicationContext(), "未选择任何图片");
			this.finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}


}
