/*
 * An ImageView that pans with one finger and pinch-zooms with two by editing an image Matrix, then
 * animates back into limits when the fingers lift. onTouchEvent tracks touchMode (0 idle, 1 drag,
 * 2 pinch) and snapshots the matrix into savedMatrix at gesture start. Each move rebuilds the
 * matrix from that snapshot rather than adding to it. On lift, animateToBounds clamps the X scale
 * to [minScale, maxScale] or shifts the image so it covers viewBounds, then plays a 300 ms
 * animation from the old position. pivot, lastTouch, matrix, savedMatrix and viewBounds are used
 * without null checks, so they must be set before the first touch.
 */
package avatar.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public final class ZoomImageView extends ImageView {
    /**
     * pivot is the zoom center chosen when the second finger goes down; lastTouch is where the
     * first finger went down.
     */
    public PointF pivot, lastTouch;
    /**
     * minScale and maxScale bound the X scale that animateToBounds accepts; startDistance is the
     * finger spacing when the pinch began; zoomRatio is the last scale correction.
     */
    public float minScale, maxScale, startDistance, scaleFactor, zoomRatio;
    /**
     * matrix is the working matrix; savedMatrix is its snapshot at the start of a drag or pinch.
     */
    public Matrix matrix, savedMatrix;
    public int touchMode;
    public Bitmap bitmap;
    /**
     * touched becomes true after any handled event; while animating is true, touches are
     * swallowed.
     */
    public boolean touched, animating;
    /**
     * The region the image is kept scaled and shifted to cover.
     */
    public Rect viewBounds;

    public ZoomImageView(Context context) {
        super(context);
    }

    /**
     * Returns the straight-line distance between the first two pointers, or 0 with fewer than two.
     * For example, (0,0) and (30,40) give 50.
     */
    public static float calculateSpacing(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }

        float diffX = motionEvent.getX(0) - motionEvent.getX(1);
        float diffY = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((diffX * diffX) + (diffY * diffY));
    }

    /**
     * Does nothing until a bitmap is set. The scale checks only read MSCALE_X, so uniform scaling
     * is assumed.
     */
    public final void animateToBounds() {
        PointF focusPoint = this.pivot;
        Matrix animMatrix = this.matrix;
        if (this.bitmap != null) {
            float viewWidth = this.viewBounds.width();
            float viewHeight = this.viewBounds.height();
            float[] matrixValues = new float[9];
            animMatrix.getValues(matrixValues);
            float transX = matrixValues[Matrix.MTRANS_X];
            float transY = matrixValues[Matrix.MTRANS_Y];
            float scaleX = matrixValues[Matrix.MSCALE_X];
            boolean boundsChanged = false;

            Animation animation;
            // The matrix is set to the limit at once, and the animation starts at the inverse
            // ratio so the image appears to shrink from its old size. For scaleX 4 and maxScale 2,
            // zoomRatio is 0.5 and the animation runs from 2.0 to 1.0.
            if (scaleX > this.maxScale) {
                this.zoomRatio = this.maxScale / scaleX;
                animMatrix.postScale(this.zoomRatio, this.zoomRatio, focusPoint.x, focusPoint.y);
                setImageMatrix(animMatrix);
                float invRatio = 1.0f / this.zoomRatio;
                animation = new ScaleAnimation(invRatio, 1.0f, invRatio, 1.0f, focusPoint.x, focusPoint.y);
            } else if (scaleX < this.minScale) {
                this.zoomRatio = this.minScale / scaleX;
                animMatrix.postScale(this.zoomRatio, this.zoomRatio, focusPoint.x, focusPoint.y);
                animation = new ScaleAnimation(1.0f, this.zoomRatio, 1.0f, this.zoomRatio, focusPoint.x, focusPoint.y);
            } else {
                float imgWidth = ((float) this.bitmap.getWidth()) * scaleX;
                float imgHeight = ((float) this.bitmap.getHeight()) * scaleX;
                // leftDiff and topDiff are how far the image overhangs the bounds' left and top. A
                // negative value means an edge sits inside the bounds, so that edge is snapped to
                // the bound.
                float leftDiff = ((float) this.viewBounds.left) - transX;
                float topDiff = ((float) this.viewBounds.top) - transY;

                if (leftDiff < 0.0f) {
                    boundsChanged = true;
                    transX = (float) this.viewBounds.left;
                }
                if (topDiff < 0.0f) {
                    boundsChanged = true;
                    transY = (float) this.viewBounds.top;
                }

                // These checks use the original overhang and run after the left and top fixes, so
                // when the image is smaller than the bounds, aligning the far edges wins.
                if (imgHeight - topDiff < viewHeight) {
                    boundsChanged = true;
                    transY = ((float) this.viewBounds.top) - (imgHeight - viewHeight);
                }

                // Example: bounds start at left 100 and are 500 wide, and the image is 600 wide at
                // transX -200. Then leftDiff is 300 and 600 - 300 = 300 < 500, so transX becomes
                // 100 - 100 = 0 and the right edges meet at 600.
                if (imgWidth - leftDiff < viewWidth) {
                    boundsChanged = true;
                    transX = ((float) this.viewBounds.left) - (imgWidth - viewWidth);
                }

                // deltaX and deltaY are old minus new translation, so the TranslateAnimation
                // slides from the old spot to the corrected one.
                if (boundsChanged) {
                    float deltaX = matrixValues[Matrix.MTRANS_X] - transX;
                    float deltaY = matrixValues[Matrix.MTRANS_Y] - transY;
                    matrixValues[Matrix.MTRANS_X] = transX;
                    matrixValues[Matrix.MTRANS_Y] = transY;
                    animMatrix.setValues(matrixValues);
                    setImageMatrix(animMatrix);
                    animation = new TranslateAnimation(deltaX, 0.0f, deltaY, 0.0f);
                } else {
                    setImageMatrix(animMatrix);
                    animation = null;
                }
            }

            // animating is raised before the animation starts, so touches are dropped from this
            // point on.
            if (animation != null) {
                this.animating = true;
                animation.setDuration(300);
                startAnimation(animation);
                new Thread(new androidx.core.widget.b_2(this, 12)).start();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        PointF focusPoint = this.pivot;
        PointF currentPoint = this.lastTouch;
        Matrix savedMatrix = this.savedMatrix;
        Matrix currentMatrix = this.matrix;

        // Every event is consumed while a correction animation runs, so no new gesture can start
        // on a moving matrix.
        if (this.animating) {
            return true;
        }

        int touchState = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (touchState != MotionEvent.ACTION_DOWN) {
            if (touchState != MotionEvent.ACTION_UP) {
                if (touchState == MotionEvent.ACTION_MOVE) {
                    int mode = this.touchMode;
                    if (mode == 1) {
                        // Starting from the snapshot each time means the translation is always
                        // relative to the down point, with no drift from summed moves.
                        currentMatrix.set(savedMatrix);
                        currentMatrix.postTranslate(motionEvent.getX() - currentPoint.x, motionEvent.getY() - currentPoint.y);
                        setImageMatrix(currentMatrix);
                    } else if (mode == 2) {
                        currentMatrix.set(currentMatrix);
                        float spacing = calculateSpacing(motionEvent);
                        // Below 10 px, for example after one pointer is gone, the matrix is left
                        // as it is. Otherwise the scale is spacing over startDistance: 150 / 100
                        // scales the snapshot by 1.5 about the pivot.
                        if (spacing > 10.0f) {
                            currentMatrix.set(savedMatrix);
                            float scale = spacing / this.startDistance;
                            currentMatrix.postScale(scale, scale, focusPoint.x, focusPoint.y);
                        }
                        setImageMatrix(currentMatrix);
                    }
                } else if (touchState == MotionEvent.ACTION_POINTER_DOWN) {
                    this.startDistance = calculateSpacing(motionEvent);
                    // A pinch starts only when the fingers are more than 10 px apart, which keeps
                    // the later division by startDistance away from near-zero values.
                    if (this.startDistance > 10.0f) {
                        savedMatrix.set(currentMatrix);
                        if (this.bitmap != null) {
                            float[] matrixValues = new float[9];
                            currentMatrix.getValues(matrixValues);
                            float transX = matrixValues[Matrix.MTRANS_X];
                            float transY = matrixValues[Matrix.MTRANS_Y];
                            float scaleX = matrixValues[Matrix.MSCALE_X];
                            float imgWidth = ((float) this.bitmap.getWidth()) * scaleX;
                            float imgHeight = ((float) this.bitmap.getHeight()) * scaleX;

                            // The pivot splits the bounds in proportion to how far the image overhangs each side.
                            float leftDiff = ((float) this.viewBounds.left) - transX;
                            if (leftDiff <= 1.0f) {
                                leftDiff = 1.0f;
                            }
                            float rightDiff = (transX + imgWidth) - ((float) this.viewBounds.right);
                            if (rightDiff <= 1.0f) {
                                rightDiff = 1.0f;
                            }
                            // Clamping each overhang to at least 1 keeps the divisor positive. For
                            // bounds 0 to 400 with overhangs 300 and 100, pivotX = 400 * 300 / 400
                            // = 300. With both overhangs clamped to 1, the pivot lands at the
                            // center.
                            float pivotX = ((((float) this.viewBounds.width()) * leftDiff) / (leftDiff + rightDiff)) + ((float) this.viewBounds.left);

                            float topDiff = ((float) this.viewBounds.top) - transY;
                            float bottomDiff = (transY + imgHeight) - ((float) this.viewBounds.bottom);
                            if (topDiff <= 1.0f) {
                                topDiff = 1.0f;
                            }
                            if (bottomDiff <= 1.0f) {
                                bottomDiff = 1.0f;
                            }
                            float pivotY = ((((float) this.viewBounds.height()) * topDiff) / (topDiff + bottomDiff)) + ((float) this.viewBounds.top);
                            focusPoint.set(pivotX, pivotY);
                        }
                        this.touchMode = 2;
                    }
                } else if (touchState == MotionEvent.ACTION_POINTER_UP) {
                    // After a finger lifts mid-pinch, mode drops to 0, so moves of the remaining
                    // finger are ignored until a new down.
                    animateToBounds();
                    this.touchMode = 0;
                }
            } else {
                animateToBounds();
                this.touchMode = 0;
            }
        } else {
            // The snapshot is taken from the view's current image matrix, so a drag always starts
            // from what is shown.
            currentMatrix.set(getImageMatrix());
            savedMatrix.set(currentMatrix);
            currentPoint.set(motionEvent.getX(), motionEvent.getY());
            this.touchMode = 1;
        }
        // Cancel and other actions only set touched. Returning true keeps the rest of the gesture
        // coming to this view.
        this.touched = true;
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        Bitmap bm = this.bitmap;
        if (bm != null) {
            this.bitmap = bm;
        }
    }
}
