package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name. It joins the app's mapper and the
 * common package's mapper; MergedDataBinderMapper adds each mapper's dependencies as well and
 * keeps each mapper class once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalnozo.app.hackersmp3.DataBinderMapperImpl());
    addMapper(new com.jalnozo.app.common.DataBinderMapperImpl());
  }
}
