package androidx.databinding;

/**
 * The merged mapper the data-binding runtime loads by this name: it adds this app's mapper, which
 * collects the libraries' mappers in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixneren.freenovelreader.DataBinderMapperImpl());
  }
}
