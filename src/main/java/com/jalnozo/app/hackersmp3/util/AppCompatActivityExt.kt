/*
 * Wraps fragment transactions as one-call helpers: each builds a transaction in a lambda with
 * replace or add, an optional back stack entry, tag and slide animations, then commits it through
 * a private helper. Activity versions use supportFragmentManager, and fragment versions use the
 * fragment's nullable fragmentManager. Also sets up the action bar and compares collections by
 * content.
 */
package com.jalnozo.app.hackersmp3.util

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.jalnozo.app.hackersmp3.R

fun AppCompatActivity.replaceFragmentInActivity(
    fragment: Fragment,
    frameId: Int
) = supportFragmentManager.commit {
    replace(frameId, fragment)
}

fun AppCompatActivity.replaceBackFragmentInActivity(
    fragment: Fragment,
    frameId: Int
) = supportFragmentManager.commit {
    // The transaction goes on the back stack, so Back undoes the replace and brings back the
    // previous fragment.
    addToBackStack(null)
    replace(frameId, fragment)
}

fun AppCompatActivity.replaceBackFragmentInActivity(
    fragment: Fragment,
    frameId: Int,
    tag: String?
) = supportFragmentManager.commit {
    // The same tag names the back stack entry and the new fragment, so the entry can be popped by
    // name and the fragment found with findFragmentByTag.
    addToBackStack(tag)
    replace(frameId, fragment, tag)
}

fun AppCompatActivity.replaceAnimBackFragmentInActivity(
    fragment: Fragment,
    frameId: Int,
    tag: String?
) = supportFragmentManager.commit {
    // The first two animations play on this replace, and the last two play when the entry is
    // popped from the back stack.
    setCustomAnimations(
        R.anim.slide_in_up,
        R.anim.slide_out_down,
        R.anim.slide_out_up,
        R.anim.slide_in_down
    )
    addToBackStack(tag)
    replace(frameId, fragment, tag)
}

fun Fragment.replaceAnimFragmentInFragment(
    fragment: Fragment,
    frameId: Int
) {
    // Uses the manager that holds this fragment, not its child manager; when that getter is null,
    // no transaction is made.
    fragmentManager?.commit {
        setCustomAnimations(
            R.anim.slide_in_up,
            R.anim.slide_out_down
        )
        replace(frameId, fragment)
    }
}

fun Fragment.replaceFragmentInFragment(
    fragment: Fragment,
    frameId: Int
) {
    fragmentManager?.commit {
        replace(frameId, fragment)
    }
}

fun Fragment.replaceBackFragmentInFragment(
    fragment: Fragment,
    frameId: Int
) {
    fragmentManager?.commit {
        addToBackStack(null)
        replace(frameId, fragment)
    }
}

fun Fragment.replaceBackFragmentInFragment(
    fragment: Fragment,
    frameId: Int,
    tag: String?
) {
    fragmentManager?.commit {
        addToBackStack(tag)
        replace(frameId, fragment, tag)
    }
}

fun AppCompatActivity.addFragmentInActivity(
    fragment: Fragment,
    frameId: Int
) = supportFragmentManager.commit {
    add(frameId, fragment)
}

fun AppCompatActivity.addBackFragmentInActivity(
    fragment: Fragment,
    frameId: Int,
    tag: String?
) = supportFragmentManager.commit {
    addToBackStack(tag).add(frameId, fragment, tag)
}

fun Fragment.addBackFragmentInFragment(
    fragment: Fragment,
    frameId: Int
) {
    fragmentManager?.commit {
        addToBackStack(null).add(frameId, fragment)
    }
}

/**
 * Commits even after the activity has saved its state, where commit would throw, but the change
 * may be lost on restore.
 */
fun AppCompatActivity.replaceStateLossBackFragmentInActivity(
    fragment: Fragment,
    frameId: Int
) = supportFragmentManager.commitAllowingStateLoss {
    addToBackStack(null).replace(frameId, fragment)
}

fun AppCompatActivity.addDialogToActivity(
    fragment: Fragment, tag: String?
) = supportFragmentManager.commit {
    add(fragment, tag)
}

fun AppCompatActivity.addFragmentToActivity(
    fragment: Fragment, tag: String
) = supportFragmentManager.commit {
    add(fragment, tag)
}

fun AppCompatActivity.setupActionBar(
    toolbarId: Int,
    action: ActionBar.() -> Unit
) {
    setSupportActionBar(findViewById<Toolbar>(toolbarId))
    supportActionBar?.run {
        action()
    }
}

private inline fun FragmentManager.commit(
    action: FragmentTransaction.() -> Unit
) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.action()
    fragmentTransaction.commit()
}

private inline fun FragmentManager.commitAllowingStateLoss(
    action: FragmentTransaction.() -> Unit
) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.action()
    fragmentTransaction.commitAllowingStateLoss()
}

/**
 * Returns null when the other collection is null; otherwise the count of each element is not
 * compared, so [1,1,2] against [1,2,2] gives true.
 */
infix fun <T> Collection<T>.sameContentWith(collection: Collection<T>?) =
    if(collection == null) null
    else size == collection.size && containsAll(collection)
