/*
 * Static helpers, exposed to Java through @JvmStatic, that convert dp to pixels, build Bundle,
 * BillingResult and ReportData values, join strings in a fixed order, pass errors to loggers or a
 * callback, and map small integer codes to names. The helpers keep no state of their own. Several
 * of them append to a StringBuilder passed in by the caller, so the caller's builder is changed in
 * place.
 */
package com.mbridge.msdk.advanced.manager

import android.os.Bundle
import android.widget.RelativeLayout
import com.android.billingclient.api.BillingResult
import com.mbridge.msdk.foundation.controller.SdkContext
import com.mbridge.msdk.foundation.same.report.ReportData
import com.mbridge.msdk.foundation.tools.SdkLogger
import com.mbridge.msdk.foundation.tools.DisplayUtils
import com.mbridge.msdk.setting.AppSetting
import com.mbridge.msdk.setting.SettingManager
import com.mbridge.msdk.video.bt.component.BTComponentCallback
import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.DescriptorMatcher

abstract class SdkHelpers {
    companion object {
        @JvmStatic
        fun dpToPx(dp: Float): Int = DisplayUtils.dpToPx(SdkContext.getInstance().getContext(), dp)

        /**
         * Int addition wraps on overflow, so Int.MAX_VALUE plus 1, 0 and 0 returns Int.MIN_VALUE.
         */
        @JvmStatic
        fun sumInts(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

        @JvmStatic
        fun createBundle(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

        @JvmStatic
        fun createBillingResult(responseCode: Int, debugMessage: String): BillingResult = BillingResult.newBuilder().apply {
            setResponseCode(responseCode)
            setDebugMessage(debugMessage)
        }.build()

        @JvmStatic
        fun buildReport(key: String): ReportData = ReportData.Builder(key).build()

        /**
         * The lookup key is the app id held by the SdkContext singleton, and the result may be
         * null.
         */
        @JvmStatic
        fun getSettingConfig(settingManager: SettingManager): AppSetting? = settingManager.getAppSetting(SdkContext.getInstance().getAppId())

        /**
         * An offset of 1 returns the last element. An offset of 0, or one larger than the size,
         * gives an index outside the list, which ArrayList rejects with an
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun getFromEnd(list: java.util.ArrayList<*>, offset: Int): Any? = list[list.size - offset]

        /**
         * The char goes last: ('!', "a", "b") gives "ab!".
         */
        @JvmStatic
        fun concatWithChar(c: Char, s1: String, s2: String): String = StringBuilder(s1).append(s2).append(c).toString()

        /**
         * The number follows the string: (7, "id") gives "id7".
         */
        @JvmStatic
        fun concatIntString(n: Int, s: String): String = StringBuilder(s).append(n).toString()

        @JvmStatic
        fun concatThree(a: String, b: String, c: String): StringBuilder = StringBuilder(a).append(b).append(c)

        /**
         * The callback gets the throwable's message, which may be null. The returned builder is
         * new, not one that was passed in.
         */
        @JvmStatic
        fun reportErrorToBuilder(thr: Throwable, callback: BTComponentCallback, tag: Any?, sb: String): StringBuilder {
            callback.onError(tag, thr.message)
            return StringBuilder(sb)
        }

        @JvmStatic
        fun logWarning(n: Int, s: String, tag: String) {
            android.util.Log.w(tag, StringBuilder(s).append(n).toString())
        }

        /**
         * This appends the message to the caller's builder before logging, so the builder still
         * holds it afterwards.
         */
        @JvmStatic
        fun logExceptionAppend(e: Exception, sb: StringBuilder, tag: String) {
            sb.append(e.message)
            SdkLogger.error(tag, sb.toString())
        }

        @JvmStatic
        fun addRuleWithIdHash(source: String, startIndex: Int, layout: RelativeLayout.LayoutParams, verb: Int) {
            // The rule's anchor id is the hash code of the suffix from startIndex. substring
            // throws if startIndex is greater than the length of source.
            layout.addRule(verb, source.substring(startIndex).hashCode())
        }

        @JvmStatic
        fun logInfo(prefix: String, s: String, tag: String) {
            SdkLogger.info(tag, StringBuilder(prefix).append(s).toString())
        }

        @JvmStatic
        fun logError(s: String, tag: String, thr: Throwable) {
            SdkLogger.error(tag, StringBuilder(s).append(thr).toString())
        }

        @JvmStatic
        fun appendAll(sb: StringBuilder, a: String, b: String, c: String, d: String) {
            // The builder is changed in place, in the order a, b, c, d.
            sb.append(a); sb.append(b); sb.append(c); sb.append(d)
        }

        /**
         * Like logExceptionAppend, but it logs at info level.
         */
        @JvmStatic
        fun logExceptionInfo(thr: Throwable, sb: StringBuilder, tag: String) {
            sb.append(thr.message)
            SdkLogger.info(tag, sb.toString())
        }

        @JvmStatic
        fun containsDescriptor(
            matcher: DescriptorMatcher,
            matcherName: String,
            descriptor: SerialDescriptor,
            descriptorName: String,
            otherDescriptor: SerialDescriptor
        ): Boolean = matcher.matches(otherDescriptor)

        /**
         * Codes outside 1..10 give the four-letter text "null", not a null reference.
         */
        @JvmStatic
        fun jsonTokenName(value: Int): String = when (value) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }

        /**
         * Codes outside 1..7 give the text "null".
         */
        @JvmStatic
        fun xmlEventName(value: Int): String = when (value) {
            1 -> "Doctype"
            2 -> "StartTag"
            3 -> "EndTag"
            4 -> "Comment"
            5 -> "Character"
            6 -> "XmlDecl"
            7 -> "EOF"
            else -> "null"
        }

        /**
         * Same mapping as jsonTokenName, including "null" for codes that aren't known.
         */
        @JvmStatic
        fun jsonTokenLabel(value: Int): String = when (value) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }
}
