package com.galvalio.common.base;

/**
 * Supertype of BaseSheetDialogFragment; all behaviour comes from FullSheetDialogFragment.
 */
public abstract class BaseRxSheetDialogFragment extends FullSheetDialogFragment {
}
