package elnovia.ui.examples
