package unnamed;

import java.util.List;

/**
 * Content opened by a UriOpener; withTransforms gives the same content passed through the given
 * transforms, in list order.
 */
public interface OpenedResource {
    OpenedResource withTransforms(List transforms);
}
