package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * material3's Scaffold and the theme picker's parts (SwitchableLambda's picker screen) as the Java
 * composables call them: the slots as the Java-held composable lambdas, then the composer, the
 * change mask and the default mask (in Scaffold's numbering: 0 modifier, 2 bottomBar, 3 snackbarHost,
 * 4 floatingActionButton; the position, colours and insets keep Scaffold's defaults).
 */
object ScaffoldLayout {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun render(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun slot(bit: Int, lambda: Any?): @Composable () -> Unit =
            if (given(bit) && lambda != null) lambda as @Composable () -> Unit else ({})
        // A ComposableLambda is a Function2 first, so the arity-checked cast to a one-parameter composable fails on it.
        val main: @Composable (PaddingValues) -> Unit = if (content is ComposableLambda) {
            { p -> content.invoke(p, currentComposer, 0) }
        } else content as @Composable (PaddingValues) -> Unit
        val body: @Composable () -> Unit = {
            Scaffold(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                topBar = slot(1, topBar),
                bottomBar = slot(2, bottomBar),
                snackbarHost = slot(3, snackbarHost),
                floatingActionButton = slot(4, floatingActionButton),
                content = main
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A top app bar with the title titleRes and a back arrow calling onBack. */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun topBar(onBack: () -> Unit, titleRes: Int, composer: Composer) {
        val body: @Composable () -> Unit = {
            TopAppBar(
                title = { Text(text = stringResource(titleRes)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(android.R.string.cancel))
                    }
                }
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A floating action button with a check mark, calling onClick. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyButton(onClick: () -> Unit, composer: Composer) {
        val body: @Composable () -> Unit = {
            FloatingActionButton(onClick = onClick) {
                Icon(Icons.Filled.Check, contentDescription = stringResource(android.R.string.ok))
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A list of count rows inside the scaffold's padding, each drawn by row (LazyItemScope, index). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun list(padding: PaddingValues, count: Int, row: Any, composer: Composer) {
        val itemContent = row as @Composable LazyItemScope.(Int) -> Unit
        val body: @Composable () -> Unit = {
            LazyColumn(contentPadding = padding) {
                items(count, itemContent = itemContent)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
