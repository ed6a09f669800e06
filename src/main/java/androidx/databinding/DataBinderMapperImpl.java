package androidx.databinding;

import android.view.View;

import com.cymezo.helper.R;

import common.ActivityClassroomBinding;
import common.ActivityLinksBinding;

/**
 * What the data binding compiler would generate: DataBindingUtil maps the app's two bound layouts
 * to their bindings through it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_links) {
            return new ActivityLinksBinding(view);
        }
        if (layoutId == R.layout.activity_classroom) {
            return new ActivityClassroomBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
