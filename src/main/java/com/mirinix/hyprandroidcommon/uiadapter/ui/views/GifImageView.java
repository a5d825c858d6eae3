/*
 * View that plays a GIF raw resource through android.graphics.Movie. The attribute constructor
 * reads gifSrc and gifDuration, opens the raw stream, decodes it into a Movie and closes the
 * stream. onDraw picks the frame from the time since the first draw modulo the duration, renders
 * it into a bitmap, stretches that to the view bounds and invalidates to schedule the next frame.
 * The single-argument constructor reads no attributes, so movie stays null and nothing is drawn.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.mirinix.hyprandroidcommon.R;

import java.io.IOException;
import java.io.InputStream;

public class GifImageView extends View {
  private static int stateA = 1;
  private static int stateB;
  /**
   * Holds the open raw resource from setGifImageResource until initAttributes decodes it and
   * closes it.
   */
  private InputStream gifStream;
  private Movie movie;
  /**
   * Zero means playback has not started; the first onDraw sets it.
   */
  private long startTime;
  /**
   * Duration in milliseconds; zero means the movie's own duration is used.
   */
  private int duration;

  public GifImageView(Context context) {
    super(context);
  }

  public GifImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GifImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    setFocusable(true);
    TypedArray a =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.GifImageView, 0, 0);

    try {
      // A missing gifSrc yields -1, and opening that id throws. The catch then skips the duration
      // line, so gifDuration is ignored and duration stays 0.
      int gifSrcResId = a.getResourceId(R.styleable.GifImageView_gifSrc, -1);
      setGifImageResource(context, gifSrcResId);

      duration = a.getInt(R.styleable.GifImageView_gifDuration, 0);
      stateA = (stateB + 69) % 128;
    } catch (Exception res) {
      // a missing or invalid gif source leaves the view empty
    } finally {
      a.recycle();
    }


    // Decoding reads the stream to its end before it is closed. If decoding fails, movie can be
    // null, and onDraw checks for that.
    movie = Movie.decodeStream(gifStream);
    closeGifStream();


    requestLayout();
    int i = stateB + 119;
    stateA = i % 128;
    if (i % 2 == 0) {

      int j = 52 / 0;
    }
  }

  private void closeGifStream() {
    if (gifStream != null) {
      try {
        gifStream.close();
      } catch (IOException e) {
        // nothing more to release
      }
    }
  }

  @SuppressLint("DrawAllocation") @Override public void onDraw(Canvas canvas) {
    stateB = (stateA + 81) % 128;

    super.onDraw(canvas);
    // Uptime stops during deep sleep, so the playback position counts only time the device was
    // awake since the first frame.
    long now = SystemClock.uptimeMillis();

    if (startTime == 0) {
      int i = stateA + 59;
      stateB = i % 128;
      if (i % 2 != 0) {

        startTime = now;
        int j = 25 / 0;
      } else {
        startTime = now;
      }
    }

    if (movie != null) {
      int i = stateA + 33;
      stateB = i % 128;
      if (i % 2 != 0) {

        throw null;
      } else {
        // If the movie also reports zero, relTime below stays 0 and only the first frame is shown.
        if (duration == 0) {
          duration = movie.duration();
        }


        // Example: duration 1000, startTime 5000, now 7350 gives 2350 % 1000 = 350, the frame at
        // 350 ms. The int cast is exact because the remainder is below duration.
        int relTime = duration > 0 ? (int) ((now - startTime) % duration) : 0;
        movie.setTime(relTime);

        int w = movie.width();
        int h = movie.height();
        try {
          // A new bitmap at the GIF's native size is made for every frame. It is then stretched to
          // the view without keeping the aspect ratio, so a 100x50 GIF in a 200x200 view is scaled
          // 2x across and 4x down.
          Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
          Canvas c = new Canvas(bmp);
          movie.draw(c, 0f, 0f);

          canvas.drawBitmap(bmp, new Rect(0, 0, w, h), new Rect(0, 0, getWidth(), getHeight()),
              null);


          // Invalidating from inside onDraw schedules the next frame, so playback continues while
          // the view is shown. If anything above throws, this call is skipped and frames stop
          // until another invalidate.
          invalidate();
        } catch (Throwable e) {
          // the frame is skipped
        }
      }
    }
  }

  /**
   * Closes any previous stream and opens the new resource, but does not decode or redraw; movie
   * changes only when initAttributes decodes afterwards.
   */
  public void setGifImageResource(Context context, int resId) {
    int i2 = stateA + 91;
    stateB = i2 % 128;
    boolean odd = i2 % 2 != 0;

      closeGifStream();
      gifStream = context.getResources().openRawResource(resId);
    if (odd) {

      int k = 18 / 0;
    }
    int i3 = stateA + 75;
    stateB = i3 % 128;
    if ((i3 % 2 != 0)) {
      throw null;}
  }


}
