package header

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * The app's pull-to-refresh header.
 */
class HeaderView(context: Context) : ClassicsHeader(context)
