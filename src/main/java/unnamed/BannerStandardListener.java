/*
 * Bridges two listener interfaces to one banner: a() forwards to BannerStandard.e with the banner,
 * and a(String) hands a click URL to onMraidClickEvent and returns its answer.
 */
package unnamed;

import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;

public final class BannerStandardListener implements com.startapp.sdk.internal.g3, com.startapp.sdk.internal.v1 {
   public final BannerStandard banner;

   public BannerStandardListener(BannerStandard banner) {
      this.banner = banner;
   }

   public final void a() {
      BannerStandard.e(this.banner);
   }

   public final boolean a(String url) {
      return this.banner.onMraidClickEvent(url);
   }
}
