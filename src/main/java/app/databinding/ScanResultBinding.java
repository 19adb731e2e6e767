package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obtezo.security.lite.view.CircleProgressView;

import viewbinding.ViewBinding;

/**
 * Holds the scan result views under a LinearLayout root.
 */
public final class ScanResultBinding implements ViewBinding {

  /**
   * Same-type parameters are matched only by position: the three RecyclerViews, and titleText,
   * sizeText and statusText. Their order here differs from the field order below.
   */
  public ScanResultBinding(@NonNull LinearLayout rootLayout, @NonNull CircleProgressView progressView, @NonNull RecyclerView listOne, @NonNull RecyclerView listTwo, @NonNull RecyclerView listThree, @NonNull TemplateView adView, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull PlayerView playerView, @NonNull TextView sizeText, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.listTwo = listTwo;
    this.sizeText = sizeText;
    this.titleText = titleText;
    this.listOne = listOne;
    this.statusText = statusText;
    this.playerView = playerView;
    this.iconImage = iconImage;
    this.listThree = listThree;
    this.progressView = progressView;
    this.adView = adView;
  }

  @NonNull
  public final RecyclerView listTwo;

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView listThree;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rootLayout;

}
