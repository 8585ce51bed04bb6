package com.norneto.maximusflexi.ImageCropper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norneto.maximusflexi.R;

/**
 * Shows an image fitted into the view and marks the crop window on top of it: the largest
 * centred rectangle of the crop aspect ratio (a square by default) that fits the image. Outside
 * the window the image is shaded. The window is fixed; the image can be rotated and flipped.
 * <p>
 * Layout attributes (all optional): cropAspectRatioX / cropAspectRatioY (default 1 / 1),
 * cropBackgroundColor (the shade), cropBorderLineColor and cropBorderLineThickness (the window
 * outline).
 */
public class CropImageView extends FrameLayout {

    private final ImageView imageView;
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF window = new RectF();
    private int aspectRatioX;
    private int aspectRatioY;
    private Bitmap bitmap;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float defaultBorder = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
        try {
            aspectRatioX = attributes.getInteger(R.styleable.CropImageView_cropAspectRatioX, 1);
            aspectRatioY = attributes.getInteger(R.styleable.CropImageView_cropAspectRatioY, 1);
            shadePaint.setColor(attributes.getColor(R.styleable.CropImageView_cropBackgroundColor, 0x99000000));
            borderPaint.setColor(attributes.getColor(R.styleable.CropImageView_cropBorderLineColor, 0xAAFFFFFF));
            borderPaint.setStrokeWidth(attributes.getDimension(R.styleable.CropImageView_cropBorderLineThickness, defaultBorder));
        } finally {
            attributes.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);

        // Fit-centre scaling, which dispatchDraw's window placement assumes.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The window is drawn over the children in dispatchDraw.
        setWillNotDraw(false);
    }

    /**
     * The largest rectangle of the crop aspect ratio centred in a width x height area.
     */
    private RectF centredWindow(float left, float top, float width, float height) {
        float windowWidth = width;
        float windowHeight = width * aspectRatioY / aspectRatioX;
        if (windowHeight > height) {
            windowHeight = height;
            windowWidth = height * aspectRatioX / aspectRatioY;
        }
        float windowLeft = left + (width - windowWidth) / 2;
        float windowTop = top + (height - windowHeight) / 2;
        return new RectF(windowLeft, windowTop, windowLeft + windowWidth, windowTop + windowHeight);
    }

    /**
     * Replaces the image with bitmap transformed by matrix.
     */
    private void transform(Matrix matrix) {
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bitmap == null || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return;
        }
        // Where the image view's fit-centre scaling puts the image.
        float areaWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float areaHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        float scale = Math.min(areaWidth / bitmap.getWidth(), areaHeight / bitmap.getHeight());
        float imageWidth = bitmap.getWidth() * scale;
        float imageHeight = bitmap.getHeight() * scale;
        float imageLeft = imageView.getLeft() + imageView.getPaddingLeft() + (areaWidth - imageWidth) / 2;
        float imageTop = imageView.getTop() + imageView.getPaddingTop() + (areaHeight - imageHeight) / 2;
        window.set(centredWindow(imageLeft, imageTop, imageWidth, imageHeight));

        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, window.top, shadePaint);
        canvas.drawRect(0, window.bottom, width, height, shadePaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, width, window.bottom, shadePaint);
        canvas.drawRect(window, borderPaint);
    }

    /**
     * The part of the image inside the crop window at the image's full resolution, or null while
     * no image is set.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        RectF crop = centredWindow(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect pixels = new Rect();
        crop.round(pixels);
        return Bitmap.createBitmap(bitmap, pixels.left, pixels.top, pixels.width(), pixels.height());
    }

    /**
     * Mirrors the image left to right.
     */
    public void flipImageHorizontally() {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        transform(matrix);
    }

    /**
     * Mirrors the image top to bottom.
     */
    public void flipImageVertically() {
        Matrix matrix = new Matrix();
        matrix.postScale(1, -1);
        transform(matrix);
    }

    /**
     * Turns the image clockwise by degrees (negative turns it anticlockwise).
     */
    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        transform(matrix);
    }

    /**
     * Shows bitmap; the crop window is recomputed for it.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        invalidate();
    }

    /**
     * Outcome of the crop screen, read with CropImage.getActivityResult.
     */
    public static class CropResult {

        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        /**
         * The cropped image file, or null when the result carried none.
         */
        public Uri getUri() {
            return uri;
        }
    }
}
