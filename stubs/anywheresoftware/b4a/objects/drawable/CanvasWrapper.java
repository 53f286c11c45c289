// Replacement of the B4A runtime: a canvas drawing with android.graphics into a view (its background
// becomes a bitmap) or into a mutable bitmap; and the bitmap, rect and path wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    private Canvas canvas;

    public void Initialize(View view) {
        int width = Math.max(1, view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getWidth());
        int height = Math.max(1, view.getLayoutParams() != null && view.getLayoutParams().height > 0 ? view.getLayoutParams().height : view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (view.getBackground() instanceof ColorDrawable) {
            bitmap.eraseColor(((ColorDrawable) view.getBackground()).getColor());
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        canvas = new Canvas(bitmap);
    }

    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
    }

    private static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        canvas.drawRect(rect, paint(color, filled, strokeWidth));
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
    }

    public void DrawPath(Path path, int color, boolean filled, float strokeWidth) {
        canvas.drawPath(path, paint(color, filled, strokeWidth));
    }

    public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
        canvas.drawBitmap(bitmap, src, dest, paint(0xff000000, true, 0));
    }

    public void DrawBitmapRotated(Bitmap bitmap, Rect src, Rect dest, float degrees) {
        canvas.save();
        canvas.rotate(degrees, dest.exactCenterX(), dest.exactCenterY());
        DrawBitmap(bitmap, src, dest);
        canvas.restore();
    }

    public static class BitmapWrapper {
        private Bitmap bitmap;

        public Bitmap getObject() {
            return bitmap;
        }

        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }

        public void InitializeMutable(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        /** A mutable copy of the given bitmap. */
        public void Initialize3(Bitmap source) {
            bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        }

        public int getWidth() {
            return bitmap.getWidth();
        }

        public int getHeight() {
            return bitmap.getHeight();
        }
    }

    public static class RectWrapper {
        private Rect rect;

        public Rect getObject() {
            return rect;
        }

        public void setObject(Rect rect) {
            this.rect = rect;
        }

        public void Initialize(int left, int top, int right, int bottom) {
            rect = new Rect(left, top, right, bottom);
        }

        public int getLeft() {
            return rect.left;
        }

        public void setLeft(int left) {
            rect.left = left;
        }

        public int getTop() {
            return rect.top;
        }

        public int getRight() {
            return rect.right;
        }

        public void setRight(int right) {
            rect.right = right;
        }

        public int getBottom() {
            return rect.bottom;
        }
    }

    public static class PathWrapper {
        private Path path;

        public Path getObject() {
            return path;
        }

        public void Initialize(float x, float y) {
            path = new Path();
            path.moveTo(x, y);
        }

        public void LineTo(float x, float y) {
            path.lineTo(x, y);
        }
    }
}
