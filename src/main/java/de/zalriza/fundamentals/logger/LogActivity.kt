/*
 * Shows a log in a RecyclerView bound to a LogViewModel. onCreate builds the view model with a
 * LogSource and binds it to the inflated layout. It then passes the intent extras to the model and
 * sets the action bar from the model's title and subtitle. A property callback registered in
 * onCreate and removed in onDestroy scrolls the list whenever the model announces a new scroll
 * position.
 */
package de.zalriza.fundamentals.logger

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager

import databinding.LogActivityBinding

import fundamentalsresources.BindingProperties
import fundamentalsresources.DataBindingIds

import logviewmodel.LogSource
import logviewmodel.LogViewModel

class LogActivity : AppCompatActivity() {

    companion object

    private lateinit var binding: LogActivityBinding

    private lateinit var viewModel: LogViewModel

    private val onChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Other property ids are ignored, so only scrollPosition moves the list.
                if (propertyId == BindingProperties.scrollPosition) {
                    binding.recyclerView.layoutManager?.F1(viewModel.scrollPosition())
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = LogViewModel()
            .apply {
                setLogSource(LogSource())
                addOnPropertyChangedCallback(onChangedCallback)
            }

        binding = DataBindingUtil.setContentView<LogActivityBinding>(
            this,
            DataBindingIds.log_activity
        ).apply {
            bindViewModel(viewModel)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(this@LogActivity)
        }
        // Extras are read after the binding exists, so property changes they trigger can reach
        // binding in the callback.
        viewModel.readExtras(intent.extras)

        setupActionBar()
    }

    override fun onDestroy() {
        // Unregistering drops the model's reference to this callback, which holds the activity.
        viewModel.removeOnPropertyChangedCallback(onChangedCallback)

        super.onDestroy()
    }

    private fun setupActionBar() {
        supportActionBar?.y(viewModel.title())
        supportActionBar?.s(viewModel.subtitle())
        // show the back arrow as navigation icon
        supportActionBar?.t(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
