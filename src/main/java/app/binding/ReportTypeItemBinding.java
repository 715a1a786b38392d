/*
 * Holds the text view of a report-type list row and declares setters for the report type and the
 * shared view model. Two factory methods inflate the row layout and return its binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ReportType;

import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.common.viewmodel.CommonViewModel;

public abstract class ReportTypeItemBinding extends ViewDataBinding {
    protected CommonViewModel viewModel;
    protected ReportType item;
    public final TextView textView;

    protected ReportTypeItemBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }

    public static ReportTypeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the app-wide default binding component. z says whether the inflated row is attached
        // to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportTypeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // obj is passed through as the binding component for the inflated layout.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.common_report_type_item, viewGroup, z, obj);
    }

    public abstract void setItem(ReportType reportType);

    public abstract void setViewModel(CommonViewModel commonViewModel);
}
