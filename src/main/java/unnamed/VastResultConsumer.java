/*
 * Collects the outcome of VAST parsing steps from the Smaato SDK into two lists supplied by the
 * caller: each ParseResult's value goes to values and its errors to errors. The mode fixed at
 * construction picks how the value is cast and added: through Objects.onNotNull with a
 * ListConsumer, by a direct null-checked add or addAll, or by handing the whole result to a
 * ResultCollector. Both lists are stored by reference, so the caller sees everything appended
 * after accept returns.
 */
package unnamed;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.ArrayList;
import java.util.Collection;

public final class VastResultConsumer implements NonNullConsumer {

    /**
     * Any value outside 0 to 13 takes the default branch, which behaves like modes 3, 4, 12 and
     * 13.
     */
    public final int mode;
    public final ArrayList values;
    public final ArrayList errors;

    public VastResultConsumer(ArrayList values, ArrayList errors, int mode) {
        this.mode = mode;
        this.values = values;
        this.errors = errors;
    }

    @Override
    public final void accept(final Object obj) {
        // Every branch casts obj to ParseResult, so another type throws ClassCastException; apart
        // from mode 11, the errors always go to a ListConsumer(26, errors).
        switch (this.mode) {
            case 0:
                ParseResult result = (ParseResult) obj;
                // Mode 0 hands the value over without a cast.
                Objects.onNotNull(result.value, new ListConsumer(5, this.values));
                Objects.onNotNull(result.errors, new ListConsumer(26, this.errors));
                return;
            case 1:
                ParseResult result2 = (ParseResult) obj;
                // Casting the value to Companion throws ClassCastException when the parser
                // produced another type; a null value casts without error.
                Objects.onNotNull((Companion) result2.value, new ListConsumer(8, this.values));
                Objects.onNotNull(result2.errors, new ListConsumer(26, this.errors));
                return;
            case 2:
                ParseResult result3 = (ParseResult) obj;
                Objects.onNotNull((StaticResource) result3.value, new ListConsumer(16, this.values));
                Objects.onNotNull(result3.errors, new ListConsumer(26, this.errors));
                return;
            case 3:
                ParseResult result4 = (ParseResult) obj;
                Objects.onNotNull((VastBeacon) result4.value, new ListConsumer(15, this.values));
                Objects.onNotNull(result4.errors, new ListConsumer(26, this.errors));
                return;
            case 4:
                ParseResult result5 = (ParseResult) obj;
                Objects.onNotNull((VastBeacon) result5.value, new ListConsumer(15, this.values));
                Objects.onNotNull(result5.errors, new ListConsumer(26, this.errors));
                return;
            case 5:
                ParseResult result6 = (ParseResult) obj;
                Object obj2 = result6.value;
                // Modes 5, 6 and 8 add a single value directly after their own null check,
                // skipping the helper consumer.
                if (obj2 != null) {
                    this.values.add((StaticResource) obj2);
                }
                Objects.onNotNull(result6.errors, new ListConsumer(26, this.errors));
                return;
            case 6:
                ParseResult result7 = (ParseResult) obj;
                Object obj3 = result7.value;
                if (obj3 != null) {
                    this.values.add((VastBeacon) obj3);
                }
                Objects.onNotNull(result7.errors, new ListConsumer(26, this.errors));
                return;
            case 7:
                ParseResult result8 = (ParseResult) obj;
                Object obj4 = result8.value;
                if (obj4 != null) {
                    // Modes 7 and 9 expect the value to be a Collection and append all its
                    // elements in iteration order.
                    this.values.addAll((Collection) obj4);
                }
                Objects.onNotNull(result8.errors, new ListConsumer(26, this.errors));
                return;
            case 8:
                ParseResult result9 = (ParseResult) obj;
                Object obj5 = result9.value;
                if (obj5 != null) {
                    this.values.add((Category) obj5);
                }
                Objects.onNotNull(result9.errors, new ListConsumer(26, this.errors));
                return;
            case 9:
                ParseResult result10 = (ParseResult) obj;
                Object obj6 = result10.value;
                if (obj6 != null) {
                    this.values.addAll((Collection) obj6);
                }
                Objects.onNotNull(result10.errors, new ListConsumer(26, this.errors));
                return;
            case 10:
                ParseResult result11 = (ParseResult) obj;
                // Mode 10 adds the value with no null check, so a null value is added as a null
                // element.
                this.values.add((Ad) result11.value);
                Objects.onNotNull(result11.errors, new ListConsumer(26, this.errors));
                return;
            case 11:
                ParseResult result12 = (ParseResult) obj;
                // Mode 11 gives the whole result, not just its value, to a ResultCollector sharing
                // both lists, and skips a null result.
                Objects.onNotNull(result12, new ResultCollector(this.values, this.errors));
                return;
            case 12:
                ParseResult result13 = (ParseResult) obj;
                Objects.onNotNull((VastBeacon) result13.value, new ListConsumer(15, this.values));
                Objects.onNotNull(result13.errors, new ListConsumer(26, this.errors));
                return;
            case 13:
                ParseResult result14 = (ParseResult) obj;
                Objects.onNotNull((VastBeacon) result14.value, new ListConsumer(15, this.values));
                Objects.onNotNull(result14.errors, new ListConsumer(26, this.errors));
                return;
            default:
                ParseResult result15 = (ParseResult) obj;
                Objects.onNotNull((VastBeacon) result15.value, new ListConsumer(15, this.values));
                Objects.onNotNull(result15.errors, new ListConsumer(26, this.errors));
                return;
        }
    }
}
