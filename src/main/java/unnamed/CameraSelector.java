/*
 * Picks cameras by lens facing. A selector holds an ordered set of facing filters. filterCameras
 * narrows a list of camera details through them in turn, and selectCamera maps handles to their
 * details, filters them and returns the first surviving handle. getLensFacing reports the single
 * facing the filters agree on. Two shared selectors, one for facing 0 and one for facing 1, are
 * built once when the class loads.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraSelector {

    public static final CameraSelector SELECTOR_FACING_0;
    public static final CameraSelector SELECTOR_FACING_1;
    /**
     * Iterated in insertion order; every element is cast to LensFacingFilter, so any other element
     * type fails with a ClassCastException.
     */
    public final LinkedHashSet cameraFilters;

    static {
        LinkedHashSet set = new LinkedHashSet();
        set.add(new LensFacingFilter(0));
        SELECTOR_FACING_0 = new CameraSelector(set);
        LinkedHashSet set1 = new LinkedHashSet();
        set1.add(new LensFacingFilter(1));
        SELECTOR_FACING_1 = new CameraSelector(set1);
    }

    public CameraSelector(LinkedHashSet cameraFilters) {
        this.cameraFilters = cameraFilters;
    }

    /**
     * Each filter keeps only entries whose facing equals its own, so filters combine as AND, and
     * with no filters the result is a copy of the input. Example: details facing [1, 0, 1] run
     * through SELECTOR_FACING_1 give the two facing-1 entries, in input order.
     */
    public final ArrayList filterCameras(ArrayList cameras) {
        ArrayList filteredCameraIdentifiers = new ArrayList(cameras);
        Iterator it = this.cameraFilters.iterator();
        while (it.hasNext()) {
            LensFacingFilter filter = (LensFacingFilter) it.next();
            List current = Collections.unmodifiableList(filteredCameraIdentifiers);
            filter.getClass();
            ArrayList matching = new ArrayList();
            Iterator it2 = current.iterator();
            while (it2.hasNext()) {
                CameraDetails details = (CameraDetails) it2.next();
                ArgumentChecks.check("The camera info doesn't contain internal implementation.", details instanceof CameraDetails);
                if (details.getLensFacing() == filter.lensFacing) {
                    matching.add(details);
                }
            }
            filteredCameraIdentifiers = matching;
        }
        filteredCameraIdentifiers.retainAll(cameras);
        return filteredCameraIdentifiers;
    }

    public final Integer getLensFacing() {
        Iterator it = this.cameraFilters.iterator();
        Integer lensFacing = null;
        while (it.hasNext()) {
            LensFacingFilter filter = (LensFacingFilter) it.next();
            if (filter instanceof LensFacingFilter) {
                Integer filterFacing = filter.lensFacing;
                if (lensFacing == null) {
                    lensFacing = filterFacing;
                    continue;
                }
                if (lensFacing.equals(filterFacing)) {
                    continue;
                }
                Failures.fail("Multiple conflicting lens facing requirements exist.");
                return null;
            }
        }
        // Null when there are no filters; repeated equal facings are accepted as one.
        return lensFacing;
    }

    public final CameraHandle selectCamera(LinkedHashSet cameraInfos) {
        ArrayList arrayList = new ArrayList();
        Iterator it = cameraInfos.iterator();
        while (it.hasNext()) {
            arrayList.add(((CameraHandle) it.next()).getDetails());
        }
        List filteredCameraIdentifiers = filterCameras(arrayList);
        LinkedHashSet set = new LinkedHashSet();
        Iterator it2 = cameraInfos.iterator();
        while (it2.hasNext()) {
            CameraHandle cameraInfo = (CameraHandle) it2.next();
            if (filteredCameraIdentifiers.contains(cameraInfo.getDetails())) {
                set.add(cameraInfo);
            }
        }
        // The first match in the caller's set order wins, so that order decides between several
        // cameras with the same facing.
        Iterator it3 = set.iterator();
        if (it3.hasNext()) {
            return (CameraHandle) it3.next();
        }
        Failures.failNotFound("No available camera can be found");
        return null;
    }
}
