/*
 * RelativeLayout wrapping a framework Toolbar, a logo image and a bottom border, built from one
 * inflated layout. initView loads the customer logo from HyprImageConfig when the layout's image
 * has none. It then reads the navigationIconType attribute to choose a back, close or hamburger
 * icon, tints that icon with the HyprColorConfig primary color, and colors the border the same
 * way. The public methods pass through to the inner Toolbar: inflating a menu with its items shown
 * as actions, tinting menu icons by index with a size check, and setting click listeners. These
 * methods need initView to have found the toolbar id in the layout.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import androidx.annotation.Keep;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.config.HyprColorConfig;
import com.mirinix.hyprandroidcommon.uiadapter.ui.config.HyprImageConfig;

/**
 * Toolbar with a configurable navigation icon and an optional customer logo.
 */
@SuppressLint("UseCompatLoadingForDrawables") @Keep
public final class CustomToolbar extends RelativeLayout {
  /**
   * These values match the cases in initView's switch; NONE and any unlisted value leave the
   * toolbar without a navigation icon.
   */
  public static final int NONE = 0;
  public static final int BACK = 1;
  public static final int CLOSE = 2;
  public static final int HAMBURGER = 3;
  private static int stateA = 1;
  /**
   * Builds "APP_CM_" followed by the simple class name, giving "APP_CM_CustomToolbar".
   */
  private final String logTag = new StringBuilder("APP_CM_").append(CustomToolbar.class.getSimpleName()).toString();
  private HyprColorConfig colorConfig;
  /**
   * Kept for the App debug and release checks in hasLogo and the menu-icon methods.
   */
  private Context context;
  private Toolbar toolbar;
  private int navigationIconType;
  private static int stateB = 0;

    public CustomToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  /**
   * Order matters here: the layout is inflated first so the logo, border and toolbar lookups
   * succeed, and the TypedArray is read before the icon is chosen.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void initView(Context context, AttributeSet attrs) {
    this.context = context;
    colorConfig = new HyprColorConfig(context);
    navigationIconType = 0;
    View.inflate(getContext(), R.layout.hypr_view_toolbar, this);
    ImageView versionLogoImage = this.findViewById(R.id.image_config_logo);

    View logoBorder = this.findViewById(R.id.view_logo_bottom_border);
    // A customer logo is loaded only when the layout's image has no usable bitmap.
    // OutOfMemoryError is caught so an oversized logo leaves the image empty instead of crashing;
    // the error is logged in debug builds and the VM is asked to collect garbage.
    if (!hasLogo(versionLogoImage)) {
      try {
        HyprImageConfig hyprImageConfig = new HyprImageConfig(getContext());
        if (hyprImageConfig.getCustomerLogo() != null) {
          versionLogoImage.setImageBitmap(hyprImageConfig.getCustomerLogo());
        }
      } catch (OutOfMemoryError error) {
        if (App.isShowDebug(context, -1L)) {
          Log.e(logTag, "init exception", error);
        }
        System.gc();
      }
    }

    // Recycling happens in the finally block, so the TypedArray is released even when a drawable
    // or string lookup throws.
    TypedArray a = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.CustomToolbar, 0, 0);

    this.toolbar = (Toolbar) this.findViewById(R.id.logged_in_toolbar);

    try {
      this.navigationIconType = a.getInt(R.styleable.CustomToolbar_navigationIconType, 0);
      // This default description stays in place unless a case replaces it; only the hamburger case
      // picks a different string.
      String navigationContentDescription = context.getString(R.string.hypr_todo_content_description);
      Drawable dr = null;
      // Case 3 has no break, but as the last case it simply leaves the switch, and any other value
      // leaves dr null.
      switch (this.navigationIconType) {
        case 1:
          int i = stateA + 13;
          stateB = i % 128;
          if (i % 2 == 0) {
            dr = context.getDrawable(R.drawable.hypr_common_icon_arrow_back)
                .mutate().getConstantState().newDrawable();
            navigationContentDescription =
                context.getString(R.string.hypr_todo_content_description);
          } else {
            context.getDrawable(
                R.drawable.hypr_common_icon_arrow_back).mutate().getConstantState().newDrawable();
            context.getString(
                R.string.hypr_todo_content_description);
            throw null;
          }
          break;
        case 2:
          // mutate gives the drawable its own state, so the tint applied below does not change
          // other users of the same resource; newDrawable then creates a separate instance from
          // that state.
          dr = context.getDrawable(R.drawable.hypr_common_icon_close_x)
              .mutate().getConstantState().newDrawable();
          navigationContentDescription = context.getString(R.string.hypr_todo_content_description);
          break;
        case 3:
          dr = context.getDrawable(R.drawable.hypr_common_icon_hamburger).mutate()
              .getConstantState()
              .newDrawable();
          navigationContentDescription = context.getString(R.string.hypr_content_description_menu);
      }
      // The icon and description are applied only when a drawable was chosen and the layout
      // supplied the toolbar.
      if (dr != null && this.toolbar != null) {
        dr.setTint(colorConfig.getPrimaryColor());
        this.toolbar.setNavigationIcon(dr);
        this.toolbar.setNavigationContentDescription(navigationContentDescription);
      }
    } catch (Exception e) {
      // the toolbar stays without a navigation icon
    } finally {
      a.recycle();
    }
      if (logoBorder != null) {
          stateB = (stateA + 73) % 128;
          // The border uses the same primary color as the navigation icon.
          logoBorder.setBackgroundColor(primaryColor());
      }
      stateB = (stateA + 67) % 128;

  }

  public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  /**
   * The color is read from colorConfig on every call, not cached.
   */
  private int primaryColor() {
    int i = stateA+ 21;
    stateB = i % 128;
    if (i % 2 != 0) {
      colorConfig.getPrimaryColor();
      throw null;}
    int color = colorConfig.getPrimaryColor();
    stateB = (stateA + 95) % 128;

    return color;
  }

  /**
   * Any drawable counts as a logo, except a BitmapDrawable, which also needs a non-null bitmap.
   * Example: a ColorDrawable returns true, while a BitmapDrawable holding no bitmap returns false.
   */
  private boolean hasLogo(@NonNull ImageView logoView) {
    int i = stateB + 69;
    stateA = i % 128;
    if (0 == i % 2) {

      logoView.getDrawable();
      throw null;
    }
    Drawable drawable = logoView.getDrawable();
    boolean result = false;
    if(drawable != null) {
        i = stateA + 115;
        stateB = i % 128;
        result = true;
    }

    App.isShowDebug(this.context, -1L);
    if (result) {
      i = stateB + 3;
      stateA = i % 128;
      if(drawable instanceof BitmapDrawable) {
        Bitmap b = ((BitmapDrawable)drawable).getBitmap();
        result = (b != null);
      }
    }

    return result;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final Menu getMenu() {
    int i = stateB + 119;
    stateA = i % 128;
    Menu menu;
    if (i % 2 == 0) {
      menu = this.toolbar.getMenu();
      int j = 40 / 0;
    } else {
      menu = this.toolbar.getMenu();
    }

    return menu;
  }

  public final int getNavigationIconType() {
    int i = stateB + 53;
    stateA = i % 128;
    if (0 == i % 2) {
      throw null;}
    int r = navigationIconType;

    return r;
  }

  public final Toolbar getToolbar() {
    int i = stateB + 15;
    stateA = i % 128;
    if (0 == i % 2) {
      throw null;
    }
    Toolbar r = toolbar;
    stateB = (i + 79) % 128;
    return r;
  }

  @SuppressLint("AlwaysShowAction")
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final void inflateMenu(@MenuRes int menuRes) {
    int i = stateA + 59;
    stateB = i % 128;

    this.toolbar.inflateMenu(menuRes);
    int index = 0;

    while(index < this.toolbar.getMenu().size()) {
      i = stateA + 91;
      stateB = i % 128;
      if (i % 2 != 0) {
        this.toolbar.getMenu().getItem(index).setShowAsAction(3);
        index += 116;
      } else {
        this.toolbar.getMenu().getItem(index).setShowAsAction(2);
        index++;
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final void setMenuIconToColor(int index, int color) {
      stateB = (stateA + 87) % 128;
      if(this.toolbar.getMenu().size() >= index + 1) {
          int i = stateB + 101;
          stateA = i % 128;
          if (0 == i % 2) {

              this.toolbar.getMenu().getItem(index).getIcon().setTint(color);
              throw null;
          }
          this.toolbar.getMenu().getItem(index).getIcon().setTint(color);
      } else {
          if (!!App.isShowRelease(this.context, 67585L)) {
              int i = stateB + 91;
              stateA = i % 128;
              if (i % 2 == 0) {
                  Log.e(this.logTag, "setMenuIconColorToPrimary index out of range");
                  int j = 5 / 0;
              } else {
                  Log.e(this.logTag, "setMenuIconColorToPrimary index out of range");
              }
          }

      }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final void setMenuIconToPrimaryColor(int index) {

      stateA = (stateB + 67) % 128;
      if(this.toolbar.getMenu().size() >= index + 1) {
          this.toolbar.getMenu().getItem(index).getIcon().setTint(this.primaryColor());
          stateA = (stateB + 111) % 128;

      } else {
          if (App.isShowRelease(this.context, 67585L)) {
              Log.e(this.logTag, "setMenuIconColorToPrimary index out of range");
          }

      }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final void setNavigationOnClickListener(OnClickListener listener) {
    int i = stateA +55;
    stateB = i % 128;
    if(i % 2 != 0) {

      this.toolbar.setNavigationOnClickListener(listener);
      throw null;
    }

    this.toolbar.setNavigationOnClickListener(listener);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
    stateA = (stateB + 61) % 128;

    this.toolbar.setOnMenuItemClickListener(listener);
    int i = stateB + 35;
    stateA = i % 128;
    if(0 == i % 2) {

      throw null;}
  }
}
