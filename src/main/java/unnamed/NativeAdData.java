/*
 * A mutable holder of native ad assets (text, images, rating, media and attribution views) plus
 * flags and extras. It is filled through setters and read back through matching getters. The view
 * tracking and impression methods are empty, so calling them on this class has no effect unless a
 * subclass overrides them.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

@afk
public class NativeAdData {
   private String headline;
   /**
    * The list is kept by reference, so later changes by whoever set it show through getImages.
    */
   private List<NativeAd.Image> images;
   private String body;
   private NativeAd.Image icon;
   private String callToAction;
   private String advertiser;
   /**
    * A Double, so it reads null until a rating is set.
    */
   private Double starRating;
   private String store;
   private String price;
   private MediaView mediaView;
   /**
    * This flag and the two video flags below start false until their setters run.
    */
   private boolean overrideClickHandling;
   private View mediaContainer;
   private View adChoicesView;
   private Object tag;
   private boolean hasVideoContent;
   private boolean hasMediaView;
   /**
    * Starts as an empty Bundle, so getExtras returns non-null unless setExtras is given null.
    */
   private Bundle extras = new Bundle();

   public final void setHeadline(String headline) {
      this.headline = headline;
   }

   public final void setImages(List<NativeAd.Image> images) {
      this.images = images;
   }

   public final void setBody(String body) {
      this.body = body;
   }

   public final void setIcon(NativeAd.Image icon) {
      this.icon = icon;
   }

   public final void setCallToAction(String callToAction) {
      this.callToAction = callToAction;
   }

   public final void setAdvertiser(String advertiser) {
      this.advertiser = advertiser;
   }

   public final void setStarRating(Double starRating) {
      this.starRating = starRating;
   }

   public final void setStore(String store) {
      this.store = store;
   }

   public final void setPrice(String price) {
      this.price = price;
   }

   public final void setMediaView(MediaView mediaView) {
      this.mediaView = mediaView;
   }

   /**
    * Unlike most setters here, this one and the media-container and AdChoices setters are not
    * final, so subclasses may override them.
    */
   public void setOverrideClickHandling(boolean overrideClickHandling) {
      this.overrideClickHandling = overrideClickHandling;
   }

   public void setMediaContainer(View mediaContainer) {
      this.mediaContainer = mediaContainer;
   }

   public void setAdChoicesView(View adChoicesView) {
      this.adChoicesView = adChoicesView;
   }

   public final void setTag(Object tag) {
      this.tag = tag;
   }

   public final void setExtras(Bundle extras) {
      this.extras = extras;
   }

   public final void setHasVideoContent(boolean hasVideoContent) {
      this.hasVideoContent = hasVideoContent;
   }

   public final void setHasMediaView(boolean hasMediaView) {
      this.hasMediaView = hasMediaView;
   }

   /**
    * Empty here, so nothing is recorded unless a subclass overrides it.
    */
   public void recordImpression() {
   }

   /**
    * Takes the root view plus the asset and clickable-asset maps, but the body is empty, as are
    * trackView and untrackView.
    */
   public void trackViews(View view, Map<String, View> assetViews, Map<String, View> clickableAssetViews) {
   }

   public void trackView(View view) {
   }

   public void untrackView(View view) {
   }

   public final String getHeadline() {
      return this.headline;
   }

   public final List<NativeAd.Image> getImages() {
      return this.images;
   }

   public final String getBody() {
      return this.body;
   }

   public final NativeAd.Image getIcon() {
      return this.icon;
   }

   public final String getCallToAction() {
      return this.callToAction;
   }

   public final String getAdvertiser() {
      return this.advertiser;
   }

   public final Double getStarRating() {
      return this.starRating;
   }

   public final String getStore() {
      return this.store;
   }

   public final String getPrice() {
      return this.price;
   }

   public final MediaView getMediaView() {
      return this.mediaView;
   }

   public boolean getOverrideClickHandling() {
      return this.overrideClickHandling;
   }

   public View getMediaContainer() {
      return this.mediaContainer;
   }

   public final View getAdChoicesView() {
      return this.adChoicesView;
   }

   public final Object getTag() {
      return this.tag;
   }

   public final Bundle getExtras() {
      return this.extras;
   }

   public final boolean hasVideoContent() {
      return this.hasVideoContent;
   }

   /**
    * Reports the stored flag only; it does not check whether a MediaView was set.
    */
   public final boolean hasMediaView() {
      return this.hasMediaView;
   }
}
