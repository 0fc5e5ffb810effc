/*
 * Merges the app's own layout-to-binding mapper into the library's lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new xyz.valtevo.tv.DataBinderMapperImpl());
  }
}
