package androidx.databinding;

/** The app's mapper: every module's generated mapper, each of which adds the ones it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tallalix.privatealbum.DataBinderMapperImpl());
        addMapper(new com.tallalix.sc.smart.permission.DataBinderMapperImpl());
        addMapper(new com.tallalix.sc.clean.task.DataBinderMapperImpl());
        addMapper(new com.android.battery.DataBinderMapperImpl());
        addMapper(new com.tallalix.sc.flare.DataBinderMapperImpl());
        addMapper(new com.ddu.security.DataBinderMapperImpl());
    }
}
