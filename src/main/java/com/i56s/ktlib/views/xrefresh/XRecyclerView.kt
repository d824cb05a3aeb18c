/*
 * Puts a RecyclerView inside the MaterialRefreshLayout parent and swaps it for a ScrollView
 * holding a caller-supplied empty view whenever the adapter has no items. The inner RecyclerView
 * overrides setAdapter to register an EmptyViewObserver on each new adapter and run it once, so
 * the swap also happens when an adapter is attached. The init block reads XML attributes for the
 * overlay, refresh and load-more flags, and can also create a LayoutManager by reflection from a
 * class name. Because the observer does nothing while emptyView is null, setEmptyView must be
 * called before the adapter is set or before a data change for the swap to occur.
 */
package com.i56s.ktlib.views.xrefresh

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.i56s.ktlib.R
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class XRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defstyleAttr: Int = 0
) : MaterialRefreshLayout(context, attrs, defstyleAttr) {

    /**
     * While this is null, no swapping happens and the RecyclerView stays in place.
     */
    private var emptyView: View? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Not added in init; it only becomes a child when the adapter reports zero items.
     */
    private val scrollView = ScrollView(context).apply {
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    /**
     * The setAdapter override also runs when the adapter is set directly on getRecyclerView(), so
     * the empty-view swap works through either path.
     */
    private val recyclerView = object : RecyclerView(context) {
        override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
            super.setAdapter(adapter)
            EmptyViewObserver(adapter).apply {
                adapter?.registerAdapterDataObserver(this)
                onChanged()
            }
        }
    }.apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

    init {
        // Added first so it starts as child 0, which is the position EmptyViewObserver.onChanged
        // checks.
        addView(recyclerView)
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.XRecyclerView, defstyleAttr, 0)
        // Defaults: overlay and refresh on, load-more off.
        setOverlay(ta.getBoolean(R.styleable.XRecyclerView_isOverlay, true))
        setRefreshEnable(ta.getBoolean(R.styleable.XRecyclerView_refreshEnable, true))
        setLoadMoreEnable(ta.getBoolean(R.styleable.XRecyclerView_loadMoreEnable, false))
        val layoutManagerName = ta.getString(R.styleable.XRecyclerView_layoutManager)
        // The class-name string was already copied out, so the TypedArray can be recycled before
        // it is used.
        ta.recycle()
        // If attribute exists
        if (layoutManagerName != null) {
            var layoutManagerName = layoutManagerName.trim()
            if (layoutManagerName.isNotEmpty()) {
                // Resolution examples: ".MyManager" becomes the app package name plus
                // ".MyManager". "LinearLayoutManager" becomes
                // "androidx.recyclerview.widget.LinearLayoutManager". "a.b.C" is used unchanged.
                if (layoutManagerName[0] == '.') {
                    layoutManagerName = context.packageName + layoutManagerName
                } else if (!layoutManagerName.contains(".")) {
                    layoutManagerName = RecyclerView::class.java.getPackage()?.name + '.'.toString() + layoutManagerName
                }

                try {
                    // In the layout editor the view's own class loader is used instead of the
                    // context's.
                    val classLoader = if (isInEditMode)
                        javaClass.classLoader!!
                    else
                        context.classLoader
                    // If the class is not a LayoutManager, asSubclass throws ClassCastException,
                    // which is caught below.
                    val layoutManagerClass = Class.forName(layoutManagerName, false, classLoader)
                        .asSubclass(RecyclerView.LayoutManager::class.java)
                    var constructor: Constructor<out RecyclerView.LayoutManager>
                    var constructorArgs: Array<Any?>? = null
                    try {
                        // The four-argument constructor is tried first and gets this view's attrs
                        // and defStyle. If it is missing, the no-argument constructor is used. If
                        // both are missing, an IllegalStateException is thrown whose cause chain
                        // holds both lookups.
                        constructor = layoutManagerClass.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        constructorArgs = arrayOf(context, attrs, defstyleAttr, 0)
                    } catch (e: NoSuchMethodException) {
                        try {
                            constructor = layoutManagerClass.getConstructor()
                        } catch (e1: NoSuchMethodException) {
                            e1.initCause(e)
                            throw IllegalStateException(attrs?.positionDescription + ": Error creating LayoutManager " + layoutManagerName, e1)
                        }

                    }

                    constructor.isAccessible = true
                    // The no-arg constructor is invoked without arguments
                    val manager = constructor.newInstance(*(constructorArgs ?: emptyArray()))
                    // Going through setLayoutManager keeps the cached field in sync with
                    // recyclerView.
                    setLayoutManager(manager)
                } catch (e: ClassNotFoundException) {
                    // Each reflection failure is rethrown as IllegalStateException, prefixed with
                    // the XML position of the attribute set.
                    throw IllegalStateException(attrs?.positionDescription + ": Unable to find LayoutManager " + layoutManagerName, e)
                } catch (e: InvocationTargetException) {
                    throw IllegalStateException(attrs?.positionDescription + ": Could not instantiate the LayoutManager: " + layoutManagerName, e)
                } catch (e: InstantiationException) {
                    throw IllegalStateException(attrs?.positionDescription + ": Could not instantiate the LayoutManager: " + layoutManagerName, e)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException(attrs?.positionDescription + ": Cannot access non-public constructor " + layoutManagerName, e)
                } catch (e: ClassCastException) {
                    throw IllegalStateException(attrs?.positionDescription + ": Class is not a LayoutManager " + layoutManagerName, e)
                }

            }
        }
    }

    // Extend to RecyclerView.AdapterDataObserver
    private inner class EmptyViewObserver(private val adapter: RecyclerView.Adapter<*>?) : RecyclerView.AdapterDataObserver() {

        /**
         * A count of zero shows the ScrollView. A null adapter or any non-zero count shows the
         * RecyclerView. Example: removing the last of 3 items calls onItemRangeRemoved, then this
         * method, which then displays the empty view.
         */
        override fun onChanged() {
            if (emptyView == null) return
            if (adapter != null && adapter.itemCount == 0) {
                removeView(recyclerView)
                // The child-0 check keeps scrollView from being added twice, because adding a view
                // that already has a parent throws.
                if (getChildAt(0) != scrollView) addView(scrollView)
            } else {
                if (getChildAt(0) != recyclerView) {
                    removeView(scrollView)
                    addView(recyclerView)
                }
            }

        }

        // Adding the first items or removing the last one changes the count as a full change does.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        /**
         * Item changes and moves are not overridden because they never change itemCount.
         */
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }

    // Set empty view
    fun setEmptyView(emptyView: View?) {
        // Replaces any earlier empty view. This does not re-run the observer, so what is on screen
        // changes only at the next adapter event.
        scrollView.removeAllViews()
        if (emptyView != null) {
            scrollView.addView(emptyView)
        }
        this.emptyView = emptyView
    }

    // Set layoutManager
    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        recyclerView.layoutManager = layoutManager
        this.layoutManager = layoutManager
    }

    // Set the adapter with the setter
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // The inner override registers the observer and applies the empty check right away.
        recyclerView.adapter = adapter
        this.adapter = adapter
    }

    fun getEmptyView() = emptyView

    fun getLayoutManager() = layoutManager

    fun getAdapter() = adapter

    /**
     * Setting the adapter or layout manager directly on this instance bypasses the cached fields
     * returned by getAdapter and getLayoutManager.
     */
    fun getRecyclerView() = recyclerView

}
