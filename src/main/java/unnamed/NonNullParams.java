/*
 * Empty interface carrying the JSR-305 annotation that defaults parameters to non-null.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface  NonNullParams{}
