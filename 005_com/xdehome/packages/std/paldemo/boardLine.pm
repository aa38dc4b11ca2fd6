# Perl parser of paldemo.perlCommand: @_ holds the file name, the inventory and variable hashes,
# and the hash of the command's output (cliChunks); returns status and the processor board line.
my ($file, $inventory, $variables, $output) = @_;
foreach my $line (split /\n/, $output->{'cliChunks'}->{'cliChunk'}->{'response'}) {
    return ("success", $line) if $line =~ /Processor board/;
}
return ("failure", "no processor board in the output");
