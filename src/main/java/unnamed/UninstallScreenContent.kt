/*
 * Uninstall reason screen as Compose content: invoke hands the Composer to the private
 * UninstallScreen composable, and the companion holds the reason list and the uninstall step. The
 * screen keeps the picked reason's index in remembered state, and the button passes that index to
 * uninstall. Uninstall checks DevicePolicyManager first and either starts the system dialog or
 * returns false, in which case the screen shows the device-admin tips in a snackbar.
 */
package unnamed

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The uninstall screen: the user picks why they uninstall this app, the reason is reported, and
 * the system uninstall dialog opens. While the app is a device administrator the system refuses
 * to uninstall it, so the screen says to turn that off first.
 */
class UninstallScreenContent(private val activity: ComponentActivity, private val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * The composable lambda is kept in a field so that invoke can call it with the Composer and
     * change flags it is given.
     */
    private val content: @Composable () -> Unit = { UninstallScreen(activity) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    /**
     * The position in REASONS is the index that the screen passes to uninstall and that ends up in
     * the logged reason.
     */
    companion object {
        /** The reasons offered, in order. */
        @JvmField
        val REASONS = intArrayOf(
            StringResourceIds.lec_uninstall_reason_0, StringResourceIds.lec_uninstall_reason_1,
            StringResourceIds.lec_uninstall_reason_2, StringResourceIds.lec_uninstall_reason_3,
            StringResourceIds.lec_uninstall_reason_4, StringResourceIds.lec_uninstall_reason_5,
            StringResourceIds.lec_uninstall_reason_feature_abnormal, StringResourceIds.lec_uninstall_reason_other
        )

        /**
         * Returns true only when one of the active admin components belongs to this app's package.
         * A missing service or a null admin list falls through to false through the == true
         * comparison.
         */
        @JvmStatic
        fun isDeviceAdmin(context: Context): Boolean {
            val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
            return dpm?.activeAdmins?.any { it.packageName == context.packageName } == true
        }

        /**
         * Reports the reason and opens the system uninstall dialog for this app. Returns false,
         * doing nothing, while the app is a device administrator.
         */
        @JvmStatic
        fun uninstall(activity: ComponentActivity, reasonIndex: Int): Boolean {
            // The check comes before logging, so a refused attempt reports no reason and starts
            // nothing.
            if (isDeviceAdmin(activity)) {
                return false
            }
            // The index is logged, not the text; picking the seventh row (feature abnormal) logs
            // "reason_6".
            AnalyticsUtil.logUninstallReason("reason_$reasonIndex")
            // The "package:" uri points ACTION_DELETE at this app. The system still asks the user
            // to confirm, so true only means that the dialog was started.
            activity.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.packageName)))
            return true
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun UninstallScreen(activity: ComponentActivity) {
    // -1 means no reason picked yet; it keeps the button disabled, so uninstall is never called
    // with -1.
    var selected by remember { mutableIntStateOf(-1) }
    // Remembered so that the same snackbar host survives recomposition.
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Read here because stringResource is composable and cannot be called inside the onClick
    // handler below.
    val adminTips = stringResource(StringResourceIds.lec_device_admin_uninstall_tips)
    MaterialTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(StringResourceIds.lec_nv_button_uninstall_app)) },
                    navigationIcon = { TextButton(onClick = { activity.finish() }) { Text("<") } }
                )
            },
            snackbarHost = { SnackbarHost(snackbar) }
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(stringResource(StringResourceIds.lec_uninstall_reason_title), style = MaterialTheme.typography.titleMedium)
                // Rows are built in REASONS order, so the row index equals the index that gets
                // reported.
                UninstallScreenContent.REASONS.forEachIndexed { index, reason ->
                    Row(
                        modifier = Modifier.fillMaxWidth().selectable(selected = selected == index, onClick = { selected = index }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The row's selectable and the radio button both set the same index, so a
                        // tap anywhere on the row picks it.
                        RadioButton(selected = selected == index, onClick = { selected = index })
                        Text(stringResource(reason))
                    }
                }
                Button(
                    onClick = {
                        if (!UninstallScreenContent.uninstall(activity, selected)) {
                            // showSnackbar suspends until the snackbar is dismissed, so it is
                            // launched in the remembered coroutine scope rather than called from
                            // the click.
                            scope.launch { snackbar.showSnackbar(adminTips) }
                        }
                    },
                    enabled = selected >= 0,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(StringResourceIds.lec_nv_uninstall_now))
                }
            }
        }
    }
}
