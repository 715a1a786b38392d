/*
 * Concrete binding for the article publisher layout. The public constructor has mapBindings fill a
 * 16-slot array from the view tree, and the private constructor casts each slot into the base
 * fields. The included circle chooser is a nested binding registered as local field 0. Its changes
 * raise a dirty bit here, and each bind pass here also runs that nested binding. dirtyFlags starts
 * at -1L, so the binding reports pending work before its first pass.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.common.ui.view.VideoPlayerView;
import com.ixlalor.community.common.ui.widget.EditTextWithScrollView;
import com.ixlalor.community.publisher.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import variables.BindingVariables;

public class ArticlePublisherBinding extends ArticlePublisherBindingBase
{
    // region includes
    private static final IncludedLayouts includes;

    static
    {
        // The include sits inside the view in slot 1, the ConstraintLayout. The
        // adapter_item_article_choose_circle binding goes to slot 2, which becomes layoutCircle.
        includes = new IncludedLayouts(16);
        includes.setIncludes(1,new String[] {"adapter_item_article_choose_circle"},new int[] {2},new int[] {R.layout.adapter_item_article_choose_circle});
    }
    // endregion
    // region views with ids
    private static final SparseIntArray viewsWithIds;

    static
    {
        // Slots 3 to 15 must match the indexes cast in the private constructor. Slot 0 is cast to
        // the scroll view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.moment_editor,3);
        viewsWithIds.put(R.id.btn_add_user,4);
        viewsWithIds.put(R.id.btn_add_link,5);
        viewsWithIds.put(R.id.btn_add_video,6);
        viewsWithIds.put(R.id.limit_tips,7);
        viewsWithIds.put(R.id.fl_video,8);
        viewsWithIds.put(R.id.video_normal,9);
        viewsWithIds.put(R.id.video_youtube,10);
        viewsWithIds.put(R.id.v_upload_layer,11);
        viewsWithIds.put(R.id.v_upload_progress,12);
        viewsWithIds.put(R.id.iv_upload_refresh,13);
        viewsWithIds.put(R.id.iv_delete_attachment,14);
        viewsWithIds.put(R.id.image_picker,15);
    }
    // endregion
    // region dirty flags
    private long dirtyFlags = -1L;
    // endregion
    // region constructor
    private final ConstraintLayout rootLayout;

    public ArticlePublisherBinding(DataBindingComponent _bindingComponent, View view)
    {
        this(_bindingComponent,view,mapBindings(_bindingComponent,view,16,includes,viewsWithIds));
    }
    // endregion
    // region execute bindings
    @Override
    protected void executeBindings()
    {
        // All flags are cleared under the lock, then the chooser's pending bindings run. No view
        // of this layout is set from data.
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
        executeBindingsOn(layoutCircle);
    }
    // endregion
    // region hasPending
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Pending work means a dirty bit here or pending work in the nested chooser.
            if(dirtyFlags != 0L)
            {
                return true;
            }
        }
        if(layoutCircle.hasPendingBindings())
        {
            return true;
        }
        return false;
    }
    // endregion
    // region invalidateAll
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2L marks a full rebind. The nested binding is invalidated too before a pass is
            // scheduled.
            dirtyFlags = 2L;
        }
        layoutCircle.invalidateAll();
        requestRebind();
    }
    // endregion
    // region variableSetter
    @Override
    public boolean setVariable(int variableId, Object value)
    {
        // The binding takes no variables: the value is ignored and every id is reported as set.
        return true;
    }
    // endregion
    // region setLifeCycleOwner
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCircle.setLifecycleOwner(lifecycleOwner);
    }
    // endregion
    // region private constructor
    private ArticlePublisherBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        // Arguments follow the base parameter order, not slot order; for example, the link button
        // is slot 5 and the user button is slot 4. A local field count of 1 reserves id 0 for the
        // chooser.
        super(_bindingComponent,_root,1,(ImageButton) bindings[5],(ImageButton) bindings[4],(ImageButton) bindings[6],(CircleChooserItemBindingBase) bindings[2],
                (FrameLayout) bindings[8],(RecyclerView) bindings[15],(ImageView) bindings[14],(ImageView) bindings[13],(TextView) bindings[7],
                (EditTextWithScrollView) bindings[3],(NestedScrollView) bindings[0],(View) bindings[11],(CircularProgressIndicator) bindings[12],
                (VideoPlayerView) bindings[9],(YouTubePlayerView) bindings[10]);
        // initialize views
        setContainedBinding(this.layoutCircle);
        // The tags are cleared and the root is tagged before invalidateAll, which uses
        // layoutCircle as already set by the super constructor.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    // endregion
    // region isChanged
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                // Only local field 0 exists, so any other id returns false.
                return onCircleChooserChanged((CircleChooserItemBindingBase) object,fieldId);
        }
        return false;
    }
    // endregion
    // region grouped binding
    private boolean onCircleChooserChanged(CircleChooserItemBindingBase CircleChooser, int fieldId)
    {
        // Only a whole-binding change (_all) sets bit 0x1 and returns true. A single-property
        // change returns false.
        if(fieldId != BindingVariables._all)
        {
            return false;
        }
        synchronized (this)
        {
            dirtyFlags |= 0x1L;
            return true;
        }
    }
    // endregion
}
