/*
 * Runs on a worker thread. It clips the layout's bitmap and writes it as a PNG under
 * ClipHeadPhoto/cache on external storage. Then it dismisses the waiting dialog and finishes with
 * RESULT_OK, carrying the file path in the "path" extra.
 */
package cn.velmeno.partner.ui.clip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

	class SaveImageTask implements Runnable {
		
		final ConfirmClickListener confirmListener;
		
		SaveImageTask(ConfirmClickListener confirmListener) {
			this.confirmListener = confirmListener;
		}

		@Override
		public void run() {
			Bitmap bitmap = confirmListener.activity.clipImageLayout.getClippedBitmap();
			String fileName = Environment.getExternalStorageDirectory()
					+ "/ClipHeadPhoto/cache/"+System.currentTimeMillis()+".png";
			BitmapUtils.saveBitmap(bitmap, fileName);
			confirmListener.activity.loadingDialog.dismiss();
			Intent data = new Intent();
			data.putExtra("path", fileName);
			// The result is set before finish so that the calling activity receives it.
			confirmListener.activity.setResult(Activity.RESULT_OK, data);
			confirmListener.activity.finish();
			
		}
}
