package footer

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * The app's load-more footer.
 */
class FooterView(context: Context) : ClassicsFooter(context)
