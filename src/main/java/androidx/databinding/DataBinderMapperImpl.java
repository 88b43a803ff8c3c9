package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates: it holds the mappers of the modules whose
 * layouts are bound.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new galbedex.lib.DataBinderMapperImpl());
    addMapper(new cn.melmemex.imgmatting.DataBinderMapperImpl());
  }
}
