/*
 * Exposes the generic ErrorBean type to Gson at runtime for error-body parsing.
 */
package com.norvivel.zysx.network

import com.norvivel.zysx.bean.ErrorBean
import app.typetoken.TypeToken

class ErrorBeanTypeToken : TypeToken<ErrorBean>()
