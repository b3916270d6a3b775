/*
 * Stand-in for the support library's Fragment, whose members carry obfuscated names. It is the
 * platform Fragment, and hands each callback on to the name that the editor overrides.
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * This stub extends the platform Fragment, so the platform fragment manager drives its callbacks;
 * the support library's Fragment is a separate class that does not extend the platform one.
 */
public class Fragment extends android.app.Fragment {

	@Override public void onAttach(Activity activity) { a(activity); }
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return a(inflater, container, state); }
	@Override public void onActivityCreated(Bundle state) { d(state); }
	@Override public void onSaveInstanceState(Bundle state) { e(state); }
	@Override public void onStart() { g(); }
	@Override public void onViewStateRestored(Bundle state) { g(state); }
	@Override public void onResume() { h(); }
	@Override public void onPause() { i(); }
	@Override public void onStop() { j(); }
	@Override public void onDestroyView() { k(); }
	@Override public void onDestroy() { l(); }
	@Override public void onDetach() { n(); }

	public void a(Activity activity) { super.onAttach(activity); }
	public View a(LayoutInflater inflater, ViewGroup container, Bundle state) { return super.onCreateView(inflater, container, state); }
	public void d(Bundle state) { super.onActivityCreated(state); }
	public void e(Bundle state) { super.onSaveInstanceState(state); }
	public void g() { super.onStart(); }
	public void g(Bundle state) { super.onViewStateRestored(state); }
	public void h() { super.onResume(); }
	public void i() { super.onPause(); }
	public void j() { super.onStop(); }
	public void k() { super.onDestroyView(); }
	public void l() { super.onDestroy(); }
	public void n() { super.onDetach(); }

	/** The activity the fragment is attached to. */
	public final Activity c() { return getActivity(); }
	/** The fragment's view. */
	public final View f() { return getView(); }
	/** A string resource. */
	public final String a(int resId) { return getString(resId); }
	/** The arguments. */
	public final Bundle b() { return getArguments(); }
	/** The layout inflater for the fragment's views. */
	public LayoutInflater c(Bundle state) { return getActivity().getLayoutInflater(); }
}
