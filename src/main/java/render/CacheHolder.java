package render;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** The bitmap a comment is drawn into, its canvas and the tiles cut from it. */
public class CacheHolder {
    public Bitmap bitmap;
    public Canvas canvas;
    public int width;
    public int height;
    public int density;
    public Bitmap[][] tiles;

    public void release() {
        releaseTiles();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void releaseTiles() {
        if (tiles != null) {
            for (Bitmap[] row : tiles) {
                for (Bitmap tile : row) {
                    if (tile != null) {
                        tile.recycle();
                    }
                }
            }
            tiles = null;
        }
    }
}
