/*
 * Binding for the reader detail page that fills a cover image and three text views from the view
 * model's article. The constructor maps six slots: the ad container found by id in slot 1, and
 * four views in slots 2 to 5 kept as private fields. Every executeBindings pass reads
 * getArticle().getValue() once, whatever dirty bits it takes. Nothing registers to observe that
 * value, so a changed article shows only after setViewModel, invalidateAll or another rebind
 * request. The page is stored but not used.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;


public class FragmentReaderDetailBindingImpl extends FragmentReaderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the ad container is located by id; the other non-root slots come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.adContainer, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentReaderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the ad container and the four article views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReaderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.anythink.nativead.api.ATNativeAdView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slots 2 to 5 fill the non-final fields declared after executeBindings.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only 0x4; because executeBindings tests no bits, any pending value starts
                // a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is page and 23 is view model; ids unknown here return false.
        if (18 == variableId) {
            setPage((com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderDetailFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderDetailFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderDetailViewModel ViewModel) {
        // This setter is the one that changes the screen, because the rebind it requests reads the
        // article from the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changes to the article never arrive here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are cleared but not tested, so the refresh below runs on every pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The article the detail page was opened with: cover, name, kind, heat and score, intro.
        com.ixneren.freenovelreader.util.Book article = mViewModel != null ? mViewModel.getArticle().getValue() : null;
        // With no view model or no article, the four views keep their current content.
        if (article != null) {
            // getIcon is used as a drawable resource id.
            this.mboundView2.setImageResource(article.getIcon());
            this.mboundView3.setText(article.getName());
            // Example: type Fantasy, hot 120 and scope 9 give Fantasy  120热度  9评分, with two spaces
            // between the parts.
            this.mboundView4.setText(article.getType() + "  " + article.getHot() + "热度  " + article.getScope() + "评分");
            this.mboundView5.setText(article.getIntro());
        }
    }
    /**
     * Assigned once in the constructor and read only by executeBindings.
     */
    private android.widget.ImageView mboundView2;
    private android.widget.TextView mboundView3;
    private android.widget.TextView mboundView4;
    private android.widget.TextView mboundView5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
