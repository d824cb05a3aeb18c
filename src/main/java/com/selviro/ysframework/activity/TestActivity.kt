/*
 * Drives a BLE service by hand from buttons: the bind button binds BleService, and the connection
 * callback stores its BleBinder, which the scan, stop, connect and disconnect buttons then call.
 * Devices posted on the "deviceScan" LiveDataBus channel become the connect target, so a scan must
 * report a device before connect has any effect. The unbind button does not unbind; it runs a
 * five-value flow that logs which thread each operator runs on.
 */
package com.selviro.ysframework.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.utils.LogUtils
import com.selviro.ysframework.base.BaseActivity
import com.selviro.ysframework.base.BaseViewModel
import com.selviro.ysframework.ble.BleBinder
import com.selviro.ysframework.ble.BleService
import com.selviro.ysframework.ble.bean.BleDeviceBean
import com.selviro.ysframework.databinding.ActivityTestBinding
import com.selviro.ysframework.utils.LiveDataBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TestActivity : BaseActivity<ActivityTestBinding, BaseViewModel>() {

    /**
     * Stays null until onServiceConnected delivers a BleBinder; every button uses a safe call, so
     * taps before then do nothing.
     */
    private var binder: BleBinder? = null
    /**
     * Holds only the latest device from the bus; each new report overwrites it.
     */
    private var device: BleDeviceBean? = null
    /**
     * Set when binding is requested, not when the connection arrives, and never reset to false.
     */
    private var isBound = false

    override fun getViewBinding(): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<BaseViewModel>? {
        return null
    }

    override fun initCreate() {
        // With this activity as the lifecycle owner, reports are delivered only while the
        // activity's lifecycle is active.
        LiveDataBus.with<BleDeviceBean>("deviceScan").observe(this, ){
            device = it
            LogUtils.d("扫描到的设备："+device)

            // Stop scanning once the expected device has been found
            if (it.mac == "94:A9:A8:3F:4C:1F"){
                binder?.scanStop()
            }
        }
    }

    override fun initEvent() {
        mBinding.testBind.setOnSingleClickListener {
            val intent = Intent(mContext, BleService::class.java)
            bindService(intent, mConnection, BIND_AUTO_CREATE)
            isBound = true
        }

        mBinding.testUnBind.setOnSingleClickListener {
            lifecycleScope.launch(){

                // Each flowOn moves the operators above it, up to the previous flowOn: emission,
                // onStart, onCompletion and filter run on Main, map runs on IO, and collect stays
                // on lifecycleScope's main thread. Values 1 to 5 are emitted with a one-second
                // pause after each, about five seconds in total.
                flow {
                    for (i in 1..5) {
                        LogUtils.d("发射："+i)
                        emit(i)

                        delay(1000)
                    }
                }.onStart {
                    LogUtils.d("开始发射，线程："+Thread.currentThread().name)
                }.onCompletion {
                    LogUtils.d("发射结束："+it+"，\n线程："+Thread.currentThread().name)
                }.filter{
                    LogUtils.d("filter，线程："+Thread.currentThread().name)

                    // Every value passes, so all five reach map.
                    true
                }.flowOn(Dispatchers.Main).map {
                    LogUtils.d("map，线程："+Thread.currentThread().name)
                    it.toString()
                }.flowOn(Dispatchers.IO).collect{
                    LogUtils.d("接收："+it+"，线程："+Thread.currentThread().name)
                }
            }
        }

        mBinding.testSearch.setOnSingleClickListener {
           binder?.scanStart()
        }

        mBinding.testSearchStop.setOnSingleClickListener {
            binder?.scanStop()
        }

        mBinding.testConnect.setOnSingleClickListener {
            device?.let {
                binder?.connect(it)
            }
        }

        mBinding.testDisConnect.setOnSingleClickListener {
            binder?.disconnect()
        }

    }

    private val mConnection = object: ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // Any other binder type leaves binder null.
            if( service is BleBinder){
                binder = service
            }
        }

        // binder is not cleared here, so it still points at the old binder after an unexpected
        // disconnect.
        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    override fun onDestroy() {
        if (isBound) {
            unbindService(mConnection)
        }
        super.onDestroy()
    }
}
