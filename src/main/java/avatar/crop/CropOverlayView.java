/*
 * Either draws a dimmed square frame or captures a SurfaceView into a bitmap, depending on which
 * constructor built the view. In mode 0, onDraw shades the area around the rect from
 * getFramingRect and outlines that rect in white. In mode 1, onDraw adds nothing, and
 * captureSurface copies the surface through PixelCopy on a temporary HandlerThread while the
 * caller blocks for up to two seconds. The two untyped fields hold different types per mode, so
 * each method casts them to what its own mode stores.
 */
package avatar.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import galbetra.ContextHolder;
import galbetra.Logger;
import galbetra.PixelCopyListener;

public final class CropOverlayView extends View {
	// Paint in mode 0, the passed holder in mode 1
	public Object paint;
	// Framing rect in mode 0, captured bitmap after captureSurface
	public Parcelable buffer;
	/**
	 * Set to 0 by the Context-only constructor and to 1 by the ContextHolder one; onDraw switches
	 * on it.
	 */
	public final int mode;

	public CropOverlayView(Context context) {
		super(context);
		mode = 0;
	}

	public CropOverlayView(ContextHolder contextHolder, Context context) {
		super(context);
		mode = 1;
		paint = contextHolder;
	}

	/**
	 * The rect is built on the first call and cached in buffer, so later size changes do not move
	 * it. Its side is the height minus two 70 px gaps, capped by the width and by 640, and it is
	 * centered: for 1080 by 1920 the side is min(1780, 1080, 640) = 640, giving (220, 640, 860,
	 * 1280).
	 */
	public final Rect getFramingRect() {
		if (((Rect)buffer) == null) {
			buffer = new Rect();
			int width = getMeasuredWidth();
			int height = getMeasuredHeight();
			int scanRectGap = 70;
			int scanRectSize = height - 2 * scanRectGap;
			int maxSize = 640;
			scanRectSize = Math.min(scanRectSize, width);
			scanRectSize = Math.min(scanRectSize, maxSize);
			int x = (width - scanRectSize) / 2;
			int y = (height - scanRectSize) / 2;
			((Rect)buffer).set(x, y, x + scanRectSize, y + scanRectSize);
		}
		return (Rect)buffer;
	}

	public final void captureSurface(SurfaceView surfaceView) {
		buffer = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
		HandlerThread pixelCopyRequestThread = new HandlerThread("PlaceHolderView");
		pixelCopyRequestThread.start();
		Semaphore sharedSemaphore = new Semaphore(0);
		// The copy result is delivered on the HandlerThread's looper, not the caller's thread, so
		// the blocking wait below does not hold up its delivery.
		PixelCopy.request(surfaceView, (Bitmap)buffer, new PixelCopyListener(this, sharedSemaphore), new Handler(pixelCopyRequestThread.getLooper()));
		try {
			if (!sharedSemaphore.tryAcquire(2000L, TimeUnit.MILLISECONDS)) {
				Logger.log(5, "Timeout while copying surface view.");
			}
		} catch (InterruptedException e) {
			Logger.log(6, e.getMessage());
		}
		// This runs after a release, a timeout or an interrupt. buffer keeps the bitmap in every
		// case, even if the copy never finished.
		pixelCopyRequestThread.quitSafely();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		switch (mode) {
			case 0:
				super.onDraw(canvas);

				Rect frame = getFramingRect();
				int width = getMeasuredWidth();
				int height = getMeasuredHeight();
				((Paint)paint).setStyle(Paint.Style.FILL);
				((Paint)paint).setColor(Color.argb(0x64, 0x00, 0x00, 0x00));
				canvas.drawRect(0, 0, width, frame.top, (Paint)paint);
				canvas.drawRect(0, frame.bottom, width, height, (Paint)paint);
				canvas.drawRect(0, frame.top, frame.left, frame.bottom, (Paint)paint);
				canvas.drawRect(frame.right, frame.top, width, frame.bottom, (Paint)paint);
				// After the four side strips, this fills the whole canvas with the same
				// translucent black, so the frame is tinted once and the outside twice.
				canvas.drawColor(Color.argb(0x64, 0x00, 0x00, 0x00));
				((Paint)paint).setStyle(Paint.Style.STROKE);
				((Paint)paint).setColor(Color.WHITE);
				canvas.drawRect(frame.left, frame.top, frame.right - 1, frame.bottom, (Paint)paint);
			break;
			case 1:
				super.onDraw(canvas);
			break;
		}
	}
}
