package common

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseActivity : AppCompatActivity {

    private val subscriptions = CompositeDisposable()

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        initView()
    }

    @LayoutRes
    open fun getLayoutId() = 0

    open fun initView() {}

    open fun getRootView(): View = findViewById<View>(android.R.id.content)!!

    /**
     * The subscription is disposed when the activity is destroyed.
     */
    fun addSubscription(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    fun showToast(@StringRes resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

}
