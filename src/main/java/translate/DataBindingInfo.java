/*
 * Empty class whose only role is to carry the BindingBuildInfo annotation.
 */
package translate;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
