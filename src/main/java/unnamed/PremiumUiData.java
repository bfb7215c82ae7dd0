/*
 * Immutable value object of thirty fields: five PremiumProduct references, visibility flags, price
 * strings, message flags, two counts, a trial length, an expiration string and four ad fields. A
 * new state is always a new instance. It can come from the full constructor, or from the mask
 * constructor, which swaps chosen arguments for defaults. It can also come from copy$default,
 * which rebuilds from an existing instance while changing only the month and year fields, the
 * action button and the ad fields. equals, hashCode and toString all walk the fields in
 * declaration order, so adding a field means updating all three and both constructors.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumUiData {

   /**
    * These five product references may be null. The mask constructor defaults each to null, and
    * equals and hashCode both accept null here.
    */
   public final PremiumProduct monthPremiumProductDetails;
   public final PremiumProduct yearPremiumProductDetails;
   public final PremiumProduct onetimePremiumProductDetails;
   public final PremiumProduct coffeePlanProductDetails;
   public final PremiumProduct instantCoffeePlanProductDetails;
   /**
    * The mask constructor defaults these button flags to false. copy$default instead forces the
    * month, year and action flags to true when their bits are clear.
    */
   public final boolean monthSubscribeBtnVisibility;
   public final boolean yearSubscribeBtnVisibility;
   public final boolean onetimePremiumBtnVisibility;
   public final boolean latteCoffeePlanBtnVisibility;
   public final boolean instantCoffeePlanBtnVisibility;
   /**
    * Price strings default to "" in the mask constructor and are compared by content in equals, so
    * two separate "$15" instances match.
    */
   public final String monthSubscribePrice;
   public final String yearSubscribePrice;
   public final String onetimePremiumPrice;
   /**
    * This is the only price that defaults to null rather than "", so readers of an instance built
    * with defaults may see either null or empty prices.
    */
   public final String onetimePremiumOriginalPrice;
   public final String latteCoffeePlanPrice;
   public final String instantCoffeePlanPrice;
   public final boolean subscriptionActionBtnVisibility;
   /**
    * This defaults to 7 in the mask constructor, the only non-zero default, and copy$default
    * always carries it over from the source.
    */
   public final long subscriptionFreeTrialDays;
   public final boolean noNetworkMessage;
   public final boolean latteCoffeePurchasedMessage;
   public final boolean instantCoffeePurchasedMessage;
   public final boolean donateOptionSwitchVisibility;
   /**
    * Defaults to null; it is kept as a string and never parsed in this class.
    */
   public final String expirationDate;
   /**
    * Both counts default to 0 and are added directly into hashCode without folding.
    */
   public final int latteCount;
   public final int instantCount;
   public final boolean isAdRewardedPremium;
   /**
    * This long defaults to 0 and is one of the four ad fields that copy$default can take from its
    * arguments.
    */
   public final long adRewardRemainingMs;
   /**
    * These three ad flags are independent booleans that each default to false, and nothing here
    * enforces that only one of them is set.
    */
   public final boolean isAdLoading;
   public final boolean isAdLoaded;
   public final boolean isAdLoadFailed;

   /**
    * Stores each argument unchanged, with no null checks or range checks, so callers decide every
    * value, including null prices and negative counts or times.
    */
   public PremiumUiData(PremiumProduct monthPremiumProductDetails, PremiumProduct yearPremiumProductDetails, PremiumProduct onetimePremiumProductDetails, PremiumProduct coffeePlanProductDetails, PremiumProduct instantCoffeePlanProductDetails, boolean monthSubscribeBtnVisibility, boolean yearSubscribeBtnVisibility, boolean onetimePremiumBtnVisibility, boolean latteCoffeePlanBtnVisibility, boolean instantCoffeePlanBtnVisibility, String monthSubscribePrice, String yearSubscribePrice, String onetimePremiumPrice, String onetimePremiumOriginalPrice, String latteCoffeePlanPrice, String instantCoffeePlanPrice, boolean subscriptionActionBtnVisibility, long subscriptionFreeTrialDays, boolean noNetworkMessage, boolean latteCoffeePurchasedMessage, boolean instantCoffeePurchasedMessage, boolean donateOptionSwitchVisibility, String expirationDate, int latteCount, int instantCount, boolean isAdRewardedPremium, long adRewardRemainingMs, boolean isAdLoading, boolean isAdLoaded, boolean isAdLoadFailed) {
      this.monthPremiumProductDetails = monthPremiumProductDetails;
      this.yearPremiumProductDetails = yearPremiumProductDetails;
      this.onetimePremiumProductDetails = onetimePremiumProductDetails;
      this.coffeePlanProductDetails = coffeePlanProductDetails;
      this.instantCoffeePlanProductDetails = instantCoffeePlanProductDetails;
      this.monthSubscribeBtnVisibility = monthSubscribeBtnVisibility;
      this.yearSubscribeBtnVisibility = yearSubscribeBtnVisibility;
      this.onetimePremiumBtnVisibility = onetimePremiumBtnVisibility;
      this.latteCoffeePlanBtnVisibility = latteCoffeePlanBtnVisibility;
      this.instantCoffeePlanBtnVisibility = instantCoffeePlanBtnVisibility;
      this.monthSubscribePrice = monthSubscribePrice;
      this.yearSubscribePrice = yearSubscribePrice;
      this.onetimePremiumPrice = onetimePremiumPrice;
      this.onetimePremiumOriginalPrice = onetimePremiumOriginalPrice;
      this.latteCoffeePlanPrice = latteCoffeePlanPrice;
      this.instantCoffeePlanPrice = instantCoffeePlanPrice;
      this.subscriptionActionBtnVisibility = subscriptionActionBtnVisibility;
      this.subscriptionFreeTrialDays = subscriptionFreeTrialDays;
      this.noNetworkMessage = noNetworkMessage;
      this.latteCoffeePurchasedMessage = latteCoffeePurchasedMessage;
      this.instantCoffeePurchasedMessage = instantCoffeePurchasedMessage;
      this.donateOptionSwitchVisibility = donateOptionSwitchVisibility;
      this.expirationDate = expirationDate;
      this.latteCount = latteCount;
      this.instantCount = instantCount;
      this.isAdRewardedPremium = isAdRewardedPremium;
      this.adRewardRemainingMs = adRewardRemainingMs;
      this.isAdLoading = isAdLoading;
      this.isAdLoaded = isAdLoaded;
      this.isAdLoadFailed = isAdLoadFailed;
   }

   // Each set bit in defaultsMask replaces the matching argument with its default value.
   public PremiumUiData(
      PremiumProduct monthPremiumProductDetails,
      PremiumProduct yearPremiumProductDetails,
      PremiumProduct onetimePremiumProductDetails,
      PremiumProduct coffeePlanProductDetails,
      PremiumProduct instantCoffeePlanProductDetails,
      boolean monthSubscribeBtnVisibility,
      boolean yearSubscribeBtnVisibility,
      boolean onetimePremiumBtnVisibility,
      boolean latteCoffeePlanBtnVisibility,
      boolean instantCoffeePlanBtnVisibility,
      String monthSubscribePrice,
      String yearSubscribePrice,
      String onetimePremiumPrice,
      String onetimePremiumOriginalPrice,
      String latteCoffeePlanPrice,
      String instantCoffeePlanPrice,
      boolean subscriptionActionBtnVisibility,
      long subscriptionFreeTrialDays,
      boolean noNetworkMessage,
      boolean latteCoffeePurchasedMessage,
      boolean instantCoffeePurchasedMessage,
      boolean donateOptionSwitchVisibility,
      String expirationDate,
      int latteCount,
      int instantCount,
      boolean isAdRewardedPremium,
      long adRewardRemainingMs,
      boolean isAdLoading,
      boolean isAdLoaded,
      boolean isAdLoadFailed,
      int defaultsMask
   ) {
      // Bit n of defaultsMask maps to the (n+1)th parameter, from value 1 for
      // monthPremiumProductDetails to 536870912 (bit 29) for isAdLoadFailed; bits 30 and 31 are
      // never read. Mask 0 passes every argument through. Mask 131072 (bit 17) forces
      // subscriptionFreeTrialDays to 7 even if the caller passed 30, because a set bit discards
      // the argument outright.
      this((defaultsMask & 1) != 0 ? null : monthPremiumProductDetails,
         (defaultsMask & 2) != 0 ? null : yearPremiumProductDetails,
         (defaultsMask & 4) != 0 ? null : onetimePremiumProductDetails,
         (defaultsMask & 8) != 0 ? null : coffeePlanProductDetails,
         (defaultsMask & 16) != 0 ? null : instantCoffeePlanProductDetails,
         (defaultsMask & 32) != 0 ? false : monthSubscribeBtnVisibility,
         (defaultsMask & 64) != 0 ? false : yearSubscribeBtnVisibility,
         (defaultsMask & 128) != 0 ? false : onetimePremiumBtnVisibility,
         (defaultsMask & 256) != 0 ? false : latteCoffeePlanBtnVisibility,
         (defaultsMask & 512) != 0 ? false : instantCoffeePlanBtnVisibility,
         (defaultsMask & 1024) != 0 ? "" : monthSubscribePrice,
         (defaultsMask & 2048) != 0 ? "" : yearSubscribePrice,
         (defaultsMask & 4096) != 0 ? "" : onetimePremiumPrice,
         (defaultsMask & 8192) != 0 ? null : onetimePremiumOriginalPrice,
         (defaultsMask & 16384) != 0 ? "" : latteCoffeePlanPrice,
         (defaultsMask & 32768) != 0 ? "" : instantCoffeePlanPrice,
         (defaultsMask & 65536) != 0 ? false : subscriptionActionBtnVisibility,
         (defaultsMask & 131072) != 0 ? 7L : subscriptionFreeTrialDays,
         (defaultsMask & 262144) != 0 ? false : noNetworkMessage,
         (defaultsMask & 524288) != 0 ? false : latteCoffeePurchasedMessage,
         (defaultsMask & 1048576) != 0 ? false : instantCoffeePurchasedMessage,
         (defaultsMask & 2097152) != 0 ? false : donateOptionSwitchVisibility,
         (defaultsMask & 4194304) != 0 ? null : expirationDate,
         (defaultsMask & 8388608) != 0 ? 0 : latteCount,
         (defaultsMask & 16777216) != 0 ? 0 : instantCount,
         (defaultsMask & 33554432) != 0 ? false : isAdRewardedPremium,
         (defaultsMask & 67108864) != 0 ? 0L : adRewardRemainingMs,
         (defaultsMask & 134217728) != 0 ? false : isAdLoading,
         (defaultsMask & 268435456) != 0 ? false : isAdLoaded,
         (defaultsMask & 536870912) != 0 ? false : isAdLoadFailed);
   }

   // A set bit keeps the source's value; a clear bit takes the argument or the fixed replacement.
   public static PremiumUiData copy$default(
      PremiumUiData source, PremiumProduct monthPremiumProductDetails, PremiumProduct yearPremiumProductDetails, long adRewardRemainingMs, boolean isAdLoading, boolean isAdLoaded, boolean isAdLoadFailed, int mask
   ) {
      // Only eleven mask bits are read, at the same positions the mask constructor uses: 1, 2, 32,
      // 64, 1024, 2048, 65536, and the four ad bits from 67108864 to 536870912.
      PremiumProduct monthDetails = (mask & 1) != 0 ? source.monthPremiumProductDetails : monthPremiumProductDetails;
      PremiumProduct yearDetails = (mask & 2) != 0 ? source.yearPremiumProductDetails : yearPremiumProductDetails;
      // The other nineteen fields always come from source whatever the mask holds, and the
      // PremiumProduct references are shared with source, not duplicated.
      PremiumProduct onetimeDetails = source.onetimePremiumProductDetails;
      PremiumProduct coffeeDetails = source.coffeePlanProductDetails;
      PremiumProduct instantDetails = source.instantCoffeePlanProductDetails;
      // No visibility arguments exist, so a clear bit 32 or 64 turns the flag true instead of
      // taking a caller value.
      boolean monthVisible = (mask & 32) != 0 ? source.monthSubscribeBtnVisibility : true;
      boolean yearVisible = (mask & 64) != 0 ? source.yearSubscribeBtnVisibility : true;
      boolean onetimeVisible = source.onetimePremiumBtnVisibility;
      boolean latteVisible = source.latteCoffeePlanBtnVisibility;
      boolean instantVisible = source.instantCoffeePlanBtnVisibility;
      // Clear bits 1024 and 2048 give the fixed strings "$15" and "$150" for the month and year
      // prices.
      String monthPrice = (mask & 1024) != 0 ? source.monthSubscribePrice : "$15";
      String yearPrice = (mask & 2048) != 0 ? source.yearSubscribePrice : "$150";
      String onetimePrice = source.onetimePremiumPrice;
      String onetimeOriginalPrice = source.onetimePremiumOriginalPrice;
      String lattePrice = source.latteCoffeePlanPrice;
      String instantPrice = source.instantCoffeePlanPrice;
      boolean actionVisible = (mask & 65536) != 0 ? source.subscriptionActionBtnVisibility : true;
      long trialDays = source.subscriptionFreeTrialDays;
      boolean noNetwork = source.noNetworkMessage;
      boolean lattePurchased = source.latteCoffeePurchasedMessage;
      boolean instantPurchased = source.instantCoffeePurchasedMessage;
      boolean donateVisible = source.donateOptionSwitchVisibility;
      String expiration = source.expirationDate;
      int lattes = source.latteCount;
      int instants = source.instantCount;
      boolean rewardedPremium = source.isAdRewardedPremium;
      // With mask 0, the result takes both product arguments and all four ad arguments, sets the
      // month, year and action flags true, and sets the two prices to the fixed strings. A mask
      // with all eleven bits set yields an instance equal to source.
      long remainingMs = (mask & 67108864) != 0 ? source.adRewardRemainingMs : adRewardRemainingMs;
      boolean loading = (mask & 134217728) != 0 ? source.isAdLoading : isAdLoading;
      boolean loaded = (mask & 268435456) != 0 ? source.isAdLoaded : isAdLoaded;
      boolean loadFailed = (mask & 536870912) != 0 ? source.isAdLoadFailed : isAdLoadFailed;
      // Goes through the full constructor, so no default substitution happens on the copied
      // values.
      return new PremiumUiData(monthDetails, yearDetails, onetimeDetails, coffeeDetails, instantDetails, monthVisible, yearVisible, onetimeVisible, latteVisible, instantVisible, monthPrice, yearPrice, onetimePrice, onetimeOriginalPrice, lattePrice, instantPrice, actionVisible, trialDays, noNetwork, lattePurchased, instantPurchased, donateVisible, expiration, lattes, instants, rewardedPremium, remainingMs, loading, loaded, loadFailed);
   }

   /**
    * Accessors cover only some fields; the rest are read through the public final fields, which
    * hold the same values.
    */
   public final long getAdRewardRemainingMs() {
      return this.adRewardRemainingMs;
   }

   public final boolean getDonateOptionSwitchVisibility() {
      return this.donateOptionSwitchVisibility;
   }

   public final int getInstantCount() {
      return this.instantCount;
   }

   public final int getLatteCount() {
      return this.latteCount;
   }

   public final PremiumProduct getMonthPremiumProductDetails() {
      return this.monthPremiumProductDetails;
   }

   public final String getMonthSubscribePrice() {
      return this.monthSubscribePrice;
   }

   public final boolean getNoNetworkMessage() {
      return this.noNetworkMessage;
   }

   public final boolean getOnetimePremiumBtnVisibility() {
      return this.onetimePremiumBtnVisibility;
   }

   public final boolean getSubscriptionActionBtnVisibility() {
      return this.subscriptionActionBtnVisibility;
   }

   public final PremiumProduct getYearPremiumProductDetails() {
      return this.yearPremiumProductDetails;
   }

   public final String getYearSubscribePrice() {
      return this.yearSubscribePrice;
   }

   public final boolean isAdLoadFailed() {
      return this.isAdLoadFailed;
   }

   public final boolean isAdLoaded() {
      return this.isAdLoaded;
   }

   public final boolean isAdLoading() {
      return this.isAdLoading;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check returns before any field is read.
      if (this == other) {
         return true;
      }
      // Null and objects of other types fail here, and since the class is final, only
      // PremiumUiData instances pass.
      if (!(other instanceof PremiumUiData)) {
         return false;
      }
      // Fields are checked in declaration order, and the method returns false at the first
      // mismatch. Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
      // PremiumProduct's own equals decides whether products match.
      PremiumUiData that = (PremiumUiData) other;
      // Reference fields go through Intrinsics.areEqual, while primitive fields use == or !=.
      if (!Intrinsics.areEqual(this.monthPremiumProductDetails, that.monthPremiumProductDetails)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.yearPremiumProductDetails, that.yearPremiumProductDetails)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.onetimePremiumProductDetails, that.onetimePremiumProductDetails)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.coffeePlanProductDetails, that.coffeePlanProductDetails)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.instantCoffeePlanProductDetails, that.instantCoffeePlanProductDetails)) {
         return false;
      }
      if (this.monthSubscribeBtnVisibility != that.monthSubscribeBtnVisibility) {
         return false;
      }
      if (this.yearSubscribeBtnVisibility != that.yearSubscribeBtnVisibility) {
         return false;
      }
      if (this.onetimePremiumBtnVisibility != that.onetimePremiumBtnVisibility) {
         return false;
      }
      if (this.latteCoffeePlanBtnVisibility != that.latteCoffeePlanBtnVisibility) {
         return false;
      }
      if (this.instantCoffeePlanBtnVisibility != that.instantCoffeePlanBtnVisibility) {
         return false;
      }
      if (!Intrinsics.areEqual(this.monthSubscribePrice, that.monthSubscribePrice)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.yearSubscribePrice, that.yearSubscribePrice)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.onetimePremiumPrice, that.onetimePremiumPrice)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.onetimePremiumOriginalPrice, that.onetimePremiumOriginalPrice)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.latteCoffeePlanPrice, that.latteCoffeePlanPrice)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.instantCoffeePlanPrice, that.instantCoffeePlanPrice)) {
         return false;
      }
      if (this.subscriptionActionBtnVisibility != that.subscriptionActionBtnVisibility) {
         return false;
      }
      if (this.subscriptionFreeTrialDays != that.subscriptionFreeTrialDays) {
         return false;
      }
      if (this.noNetworkMessage != that.noNetworkMessage) {
         return false;
      }
      if (this.latteCoffeePurchasedMessage != that.latteCoffeePurchasedMessage) {
         return false;
      }
      if (this.instantCoffeePurchasedMessage != that.instantCoffeePurchasedMessage) {
         return false;
      }
      if (this.donateOptionSwitchVisibility != that.donateOptionSwitchVisibility) {
         return false;
      }
      if (!Intrinsics.areEqual(this.expirationDate, that.expirationDate)) {
         return false;
      }
      if (this.latteCount != that.latteCount) {
         return false;
      }
      if (this.instantCount != that.instantCount) {
         return false;
      }
      if (this.isAdRewardedPremium != that.isAdRewardedPremium) {
         return false;
      }
      if (this.adRewardRemainingMs != that.adRewardRemainingMs) {
         return false;
      }
      if (this.isAdLoading != that.isAdLoading) {
         return false;
      }
      if (this.isAdLoaded != that.isAdLoaded) {
         return false;
      }
      // Reaching this line means the first twenty-nine fields matched, so the last ad flag decides
      // the result.
      return this.isAdLoadFailed == that.isAdLoadFailed;
   }

   @Override
   public final int hashCode() {
      // Folds all thirty fields, in the same order as equals, using the multiplier 31. A null
      // reference adds 0, so equal instances, which have equal fields, always hash the same.
      int result = this.monthPremiumProductDetails == null ? 0 : this.monthPremiumProductDetails.hashCode();
      result = result * 31 + (this.yearPremiumProductDetails == null ? 0 : this.yearPremiumProductDetails.hashCode());
      result = result * 31 + (this.onetimePremiumProductDetails == null ? 0 : this.onetimePremiumProductDetails.hashCode());
      result = result * 31 + (this.coffeePlanProductDetails == null ? 0 : this.coffeePlanProductDetails.hashCode());
      result = result * 31 + (this.instantCoffeePlanProductDetails == null ? 0 : this.instantCoffeePlanProductDetails.hashCode());
      // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
      result = result * 31 + (this.monthSubscribeBtnVisibility ? 1231 : 1237);
      result = result * 31 + (this.yearSubscribeBtnVisibility ? 1231 : 1237);
      result = result * 31 + (this.onetimePremiumBtnVisibility ? 1231 : 1237);
      result = result * 31 + (this.latteCoffeePlanBtnVisibility ? 1231 : 1237);
      result = result * 31 + (this.instantCoffeePlanBtnVisibility ? 1231 : 1237);
      result = result * 31 + (this.monthSubscribePrice == null ? 0 : this.monthSubscribePrice.hashCode());
      result = result * 31 + (this.yearSubscribePrice == null ? 0 : this.yearSubscribePrice.hashCode());
      result = result * 31 + (this.onetimePremiumPrice == null ? 0 : this.onetimePremiumPrice.hashCode());
      result = result * 31 + (this.onetimePremiumOriginalPrice == null ? 0 : this.onetimePremiumOriginalPrice.hashCode());
      result = result * 31 + (this.latteCoffeePlanPrice == null ? 0 : this.latteCoffeePlanPrice.hashCode());
      result = result * 31 + (this.instantCoffeePlanPrice == null ? 0 : this.instantCoffeePlanPrice.hashCode());
      result = result * 31 + (this.subscriptionActionBtnVisibility ? 1231 : 1237);
      // Long values fold their upper 32 bits onto the lower ones. For example, 4294967296 XOR
      // (4294967296 >>> 32) = 4294967297, whose int cast is 1.
      result = result * 31 + (int) (this.subscriptionFreeTrialDays ^ this.subscriptionFreeTrialDays >>> 32);
      result = result * 31 + (this.noNetworkMessage ? 1231 : 1237);
      result = result * 31 + (this.latteCoffeePurchasedMessage ? 1231 : 1237);
      result = result * 31 + (this.instantCoffeePurchasedMessage ? 1231 : 1237);
      result = result * 31 + (this.donateOptionSwitchVisibility ? 1231 : 1237);
      result = result * 31 + (this.expirationDate == null ? 0 : this.expirationDate.hashCode());
      // The ints are added as they are; the running int may overflow and wrap, which keeps the
      // result deterministic.
      result = result * 31 + this.latteCount;
      result = result * 31 + this.instantCount;
      result = result * 31 + (this.isAdRewardedPremium ? 1231 : 1237);
      result = result * 31 + (int) (this.adRewardRemainingMs ^ this.adRewardRemainingMs >>> 32);
      result = result * 31 + (this.isAdLoading ? 1231 : 1237);
      result = result * 31 + (this.isAdLoaded ? 1231 : 1237);
      return result * 31 + (this.isAdLoadFailed ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      // Builds "PremiumUiData(name=value, ...)" with every field in declaration order.
      // StringBuilder writes null references as "null" and products through their own toString.
      StringBuilder builder = new StringBuilder("PremiumUiData(monthPremiumProductDetails=");
      builder.append(this.monthPremiumProductDetails);
      builder.append(", yearPremiumProductDetails=");
      builder.append(this.yearPremiumProductDetails);
      builder.append(", onetimePremiumProductDetails=");
      builder.append(this.onetimePremiumProductDetails);
      builder.append(", coffeePlanProductDetails=");
      builder.append(this.coffeePlanProductDetails);
      builder.append(", instantCoffeePlanProductDetails=");
      builder.append(this.instantCoffeePlanProductDetails);
      builder.append(", monthSubscribeBtnVisibility=");
      builder.append(this.monthSubscribeBtnVisibility);
      builder.append(", yearSubscribeBtnVisibility=");
      builder.append(this.yearSubscribeBtnVisibility);
      builder.append(", onetimePremiumBtnVisibility=");
      builder.append(this.onetimePremiumBtnVisibility);
      builder.append(", latteCoffeePlanBtnVisibility=");
      builder.append(this.latteCoffeePlanBtnVisibility);
      builder.append(", instantCoffeePlanBtnVisibility=");
      builder.append(this.instantCoffeePlanBtnVisibility);
      builder.append(", monthSubscribePrice=");
      builder.append(this.monthSubscribePrice).append(", yearSubscribePrice=").append(this.yearSubscribePrice).append(", onetimePremiumPrice=");
      builder.append(this.onetimePremiumPrice).append(", onetimePremiumOriginalPrice=").append(this.onetimePremiumOriginalPrice).append(", latteCoffeePlanPrice=");
      builder.append(this.latteCoffeePlanPrice).append(", instantCoffeePlanPrice=").append(this.instantCoffeePlanPrice).append(", subscriptionActionBtnVisibility=");
      builder.append(this.subscriptionActionBtnVisibility);
      builder.append(", subscriptionFreeTrialDays=");
      builder.append(this.subscriptionFreeTrialDays);
      builder.append(", noNetworkMessage=");
      builder.append(this.noNetworkMessage);
      builder.append(", latteCoffeePurchasedMessage=");
      builder.append(this.latteCoffeePurchasedMessage);
      builder.append(", instantCoffeePurchasedMessage=");
      builder.append(this.instantCoffeePurchasedMessage);
      builder.append(", donateOptionSwitchVisibility=");
      builder.append(this.donateOptionSwitchVisibility);
      builder.append(", expirationDate=");
      builder.append(this.expirationDate);
      builder.append(", latteCount=");
      builder.append(this.latteCount);
      builder.append(", instantCount=");
      builder.append(this.instantCount);
      builder.append(", isAdRewardedPremium=");
      builder.append(this.isAdRewardedPremium);
      builder.append(", adRewardRemainingMs=").append(this.adRewardRemainingMs).append(", isAdLoading=");
      // The closing parenthesis is appended last, just before conversion.
      return builder.append(this.isAdLoading).append(", isAdLoaded=").append(this.isAdLoaded).append(", isAdLoadFailed=").append(this.isAdLoadFailed).append(")").toString();
   }
}
