/*
 * Returns clinics through one getter as a raw List, so callers cast each element.
 */
package app.data;

import java.util.List;

public interface EvmeRelRepository {
    List getClinics();
}
